/*
 * Builds a Handler on a given Looper whose messages are asynchronous where the platform allows it.
 * It tries Handler.createAsync on API 28 and above, then a hidden three-argument constructor with
 * the async flag set, and finally falls back to a plain synchronous Handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainThreadHandler {
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above, reflection errors from this lookup or invoke are not caught
            // here and reach the caller.
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsync.invoke(null, looper) as Handler
        }
        try {
            // The true argument asks for async messages; only a missing constructor falls through,
            // and other reflection exceptions propagate.
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor doesn't exist on this platform.
        }
        return Handler(looper)
    }

    /**
     * runCatching swallows any exception from building the handler or executor, which leaves
     * executor null.
     */
    private val executor: MainThreadExecutor? = runCatching {
        MainThreadExecutor(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null
}
