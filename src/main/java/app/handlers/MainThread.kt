/*
 * Shares one Handler on the main looper for posting work to the UI thread.
 */
package app.handlers

import android.os.Handler
import android.os.Looper

object MainThread {
    val mainHandler = Handler(Looper.getMainLooper())
}
