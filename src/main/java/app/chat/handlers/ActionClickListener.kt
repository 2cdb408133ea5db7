/*
 * One click listener serves several screens. kind selects both the action and the type target is
 * cast to, so pairing a kind with the wrong target type throws ClassCastException when the view is
 * clicked.
 */
package app.chat.handlers

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import app.config.ActionHandler
import app.chat.media.launchPaywall
import app.chat.media.logEvent
import com.canhub.cropper.CropImageView
import org.torrinix.ai.chat.ui.activities.CropActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.activities.ImagePreviewActivity
import org.torrinix.ai.chat.ui.activities.MainActivity

class ActionClickListener(
   val target: KeyEvent.Callback,
   val kind: Int,
) : View.OnClickListener {
   override fun onClick(v: View) {
      when (this.kind) {
         0 -> {
            val activity = this.target as CropActivity
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
         }
         1 -> {
            (this.target as CropImageView).croppedImageAsync()
         }
         // Kinds 2 and 3 go through the back dispatcher rather than calling finish, so any
         // registered back callbacks still run.
         2 -> {
            (this.target as HistoryActivity).onBackPressedDispatcher.onBackPressed()
         }
         3 -> {
            (this.target as ImagePreviewActivity).onBackPressedDispatcher.onBackPressed()
         }
         else -> {
            val activity = this.target as MainActivity
            launchPaywall(activity, ActionHandler(9))
            logEvent(null, "click_main_pro")
         }
      }
   }
}
