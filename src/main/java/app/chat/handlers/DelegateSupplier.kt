package app.chat.handlers

import kotlin.jvm.internal.Lambda

class DelegateSupplier(@JvmField val activity: d.j, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind other than 0 or 1 falls through to e().
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.o()
        1 -> activity.f()
        else -> activity.e()
    }
}
