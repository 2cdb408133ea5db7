package app.chat.handlers

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class DelegateSupplier(@JvmField val activity: ComponentActivity, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind other than 0 or 1 falls through to e().
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelProviderFactory
        else -> activity.defaultViewModelCreationExtras
    }
}
