/*
 * Handles the attached-crop screen's buttons, with kind choosing between retake, confirm and
 * cancel.
 */
package app.chat.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import app.chat.media.logEvent
import com.canhub.cropper.CropImageView
import org.torrinix.ai.chat.ui.activities.AttachedCropActivity

class AttachedCropClickListener(
    val activity: AttachedCropActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0    -> {
                logEvent(null, "click_attach_crop_retake")
                // Retake also returns RESULT_OK; only the retake extra separates it from a
                // confirmed crop, which CropResultListener returns as intent data.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("retake", true))
                activity.finish()
            }
            1    -> {
                logEvent(null, "click_attach_crop_confirm")
                // Both buttons stay disabled until the crop finishes. CropResultListener
                // re-enables them only if the crop fails, because on success the activity
                // finishes.
                activity.binding.retakeButton.setEnabled(false)
                activity.binding.confirmButton.setEnabled(false)
                activity.binding.cropImageView.croppedImageAsync(saveCompressQuality = 100)
            }
            else -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
