/*
 * Captures the main looper and its thread once, when the object first loads.
 */
package app.util.thread

import android.os.Looper

object MainThreadHolder {
    @JvmField
    val mainLooper: Looper = Looper.getMainLooper()!!

    @JvmField
    val mainThread: Thread = mainLooper.thread
}
