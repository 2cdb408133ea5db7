/*
 * Routes received broadcasts in one of two ways, fixed at construction. Kind 0 looks at the
 * intent's data URI for the GMS package. Kind 1 hands any intent whose action equals the stored
 * filter string to a Kotlin callback.
 */
package app.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Forwards broadcasts either for the GMS package or for a single action to a callback. */
class GmsPackageReceiver : BroadcastReceiver {
    @JvmField
    val kind: Int

    @JvmField
    val listener: Any?

    @JvmField
    var filter: Any? = null

    constructor(listener: e6.d_2) : super() {
        this.kind = 0
        this.listener = listener
    }

    constructor(filter: String, listener: (Intent) -> Unit) : super() {
        this.kind = 1
        this.filter = filter
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null intent. The scheme-specific part of its data URI must
                // equal the package name exactly.
                val uri = intent!!.data
                if ("com.google.android.gms" == uri?.schemeSpecificPart) {
                    (listener as e6.d_2).c as a1.e_2
                    throw NullPointerException()
                }
            }

            else -> {
                // A null intent, or one with another action, is ignored without calling the
                // listener.
                if (intent != null && intent.action == filter as String?) {
                    (listener as (Intent) -> Unit).invoke(intent)
                }
            }
        }
    }
}
