/*
 * Supplies a crop-screen value on demand: kind 0 inflates the binding, and any other kind returns
 * the intent data, throwing when it is absent.
 */
package app.chat.handlers

import app.ui.binding.CropBinding
import org.torrinix.ai.chat.ui.activities.CropActivity

class CropActivityLazy(@JvmField val activity: CropActivity, @JvmField val kind: Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> CropBinding.inflate(activity.layoutInflater)
        else -> activity.intent.data!!
    }
}
