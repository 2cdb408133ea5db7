package app.chat.handlers

import androidx.activity.ComponentActivity

class DelegateSupplier(@JvmField val activity: ComponentActivity, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * Any kind other than 0 or 1 gives the creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelProviderFactory
        else -> activity.defaultViewModelCreationExtras
    }
}
