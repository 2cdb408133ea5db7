/*
 * Handles a finished crop for two screens: kind 0 serves CropActivity and any other kind serves
 * AttachedCropActivity. On failure, both show a toast with the error message. On success, the
 * first passes the cropped Uri to textReader and returns the result as the "text" extra, while the
 * second returns the Uri as intent data. Both set their result before finishing.
 */
package app.chat.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import android.widget.Toast
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.AttachedCropActivity
import org.torrinix.ai.chat.ui.activities.CropActivity
import uz.yordamchi.azizbek.R

class CropResultListener(
   val host: BaseActivity,
   val kind: Int,
) : CropImageView.OnCropImageCompleteListener {
   override fun onCropImageComplete(crop: CropImageView, result: CropImageView.CropResult) {
      when (this.kind) {
         0 -> {
            val activity = this.host as CropActivity
            val error = result.error
            if (error != null) {
               Toast.makeText(activity, activity.getString(R.string.error_select_image) + ": " + error.message, Toast.LENGTH_SHORT)
                  .show()
            } else {
               // Once error is null, uriContent is asserted to be non-null; if it is null here,
               // NullPointerException is thrown.
               val uri = result.uriContent!!
               // The coroutine runs in the activity's lifecycle scope, so if the activity is
               // destroyed before the read completes, it is cancelled and no result is set.
               activity.lifecycleScope.launch {
                  // the result is delivered no sooner than 500 ms after the crop
                  val delayJob = launch { delay(500L) }
                  val text = activity.textReader.read(uri)
                  // The delay runs alongside the read, so the total wait is the longer of the two:
                  // a 200 ms read still waits until 500 ms, while a 900 ms read finishes at about
                  // 900 ms.
                  delayJob.join()
                  activity.setResult(Activity.RESULT_OK, Intent().putExtra("text", text))
                  activity.finish()
               }
            }
         }
         else -> {
            val activity = this.host as AttachedCropActivity
            val error = result.error
            if (error != null) {
               Toast.makeText(activity, activity.getString(R.string.error_select_image) + ": " + error.message, Toast.LENGTH_SHORT)
                  .show()
               // Re-enables the buttons that AttachedCropClickListener disabled on confirm, so the
               // user can confirm again or retake.
               activity.binding.retakeButton.setEnabled(true)
               activity.binding.confirmButton.setEnabled(true)
            } else {
               val uri = result.uriContent!!
               val intent = Intent()
               intent.setData(uri)
               activity.setResult(Activity.RESULT_OK, intent)
               activity.finish()
            }
         }
      }
   }
}
