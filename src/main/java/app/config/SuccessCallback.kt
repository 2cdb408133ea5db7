/*
 * Forwards each task success result to the wrapped function; both branches are identical, and the
 * function's return value is dropped.
 */
package app.config

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallback(private val kind: Int, private val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> run {
                callback(result)
            }

            else -> {
                callback(result)
            }
        }
    }
}
