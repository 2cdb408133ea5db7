/*
 * Reacts to the OCR scan button according to the recognizer's availability. Ordinal 0 shows an
 * image-source popup whose clicks go to ChatActionHandler kind 3, ordinal 1 opens a dialog asking
 * to load the recognizer, and ordinal 2 shows an error toast.
 */
package app.chat.handlers

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.chat.dialogs.TextRecognLoadConfirmDialog
import org.torrinix.ai.chat.ui.activities.ChatActivity
import uz.yordamchi.azizbek.R

suspend fun startOcr(activity: ChatActivity, scanButton: View) {
    when (activity.textRecognizerHelper.checkAvailability().ordinal) {
        0 -> {
            val popup = PopupMenu(activity, scanButton, Gravity.START)
            activity.menuInflater.inflate(R.menu.menu_img_source, popup.menu)
            // show the menu item icons
            popup.setForceShowIcon(true)
            popup.setOnMenuItemClickListener(ChatActionHandler(activity, 3))
            popup.show()
        }

        // The tag lets the fragment manager look this dialog up later.
        1 -> TextRecognLoadConfirmDialog().show(activity.supportFragmentManager, "load_ocr_confirm")

        2 -> Toast.makeText(activity, R.string.error_check_ocr, Toast.LENGTH_SHORT).show()

        else -> throw NoWhenBranchMatchedException()
    }
    // Re-enabled after every branch that returns normally; if a branch throws, the scan button
    // stays unclickable.
    scanButton.isClickable = true
}
