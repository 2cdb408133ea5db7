/*
 * For the attached-crop screen, kind 0 inflates its binding, and any other kind returns the
 * launching intent's data Uri, throwing if it is absent.
 */
package app.chat.handlers

import app.ui.binding.AttachedCropBinding
import org.torrinix.ai.chat.ui.activities.AttachedCropActivity

class AttachedCropSupplier(
    val activity: AttachedCropActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AttachedCropBinding.inflate(activity.layoutInflater)
        else -> activity.intent.data!!
    }
}
