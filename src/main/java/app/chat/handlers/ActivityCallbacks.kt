/*
 * A callback that ignores its argument and returns Unit. Kind 0 logs the event and closes the
 * attached-crop screen, and any other kind hands back handling to MainActivity.handleBack.
 */
package app.chat.handlers

import app.chat.media.logEvent
import org.torrinix.ai.chat.ui.activities.AttachedCropActivity
import org.torrinix.ai.chat.ui.activities.MainActivity

class ActivityCallbacks(
    val host: BaseActivity,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = host as AttachedCropActivity
                logEvent(null, "click_attach_crop_back")
                activity.finish()
            }
            else -> {
                val activity = host as MainActivity
                activity.handleBack()
            }
        }
        return Unit
    }
}
