/*
 * Handles the four buttons on the speech panel. Each tap logs an event. Language stops recognition
 * and opens the picker. Close only dismisses. Send and stop both stop recognition, pass the
 * current text to the parent under their own action key and then dismiss.
 */
package app.chat.dialogs

import android.view.View
import androidx.core.os.bundleOf
import app.chat.media.logEvent
import app.dispatch.CallbackHandler
import app.ui.binding.SpeechDialogBinding

// kind: 0 = language, 1 = close, 2 = send, otherwise stop
class SpeechPanelClick(private val owner: SpeechDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                logEvent(null, "click_speech_panel_language")
                // Stops recognition while the picker is open; SpeechCallback starts it again once
                // a language comes back.
                owner.speechViewModel.stop()
                val manager = owner.parentFragmentManager
                val callback = SpeechCallback(owner, 1)
                val langDialog = LanguageDialog()
                langDialog.show(manager, "lang_select")
                // The listener is tied to the speech panel's lifecycle, and it routes the
                // "speech_lang" result into SpeechCallback kind 1.
                manager.setFragmentResultListener("speech_lang", owner, CallbackHandler(callback, 3, manager))
            }
            1 -> {
                logEvent(null, "click_speech_panel_close")
                owner.dismiss()
            }
            2 -> {
                logEvent(null, "click_speech_panel_send")
                owner.speechViewModel.stop()
                val action = SpeechAction.SEND.key
                // The text view's current content is sent even if it is empty.
                val speechText = (owner.binding as SpeechDialogBinding).text.text.toString()
                val result = bundleOf("text" to speechText)
                // The parent tells send and stop apart only by the result key, since both bundles
                // carry "text".
                owner.parentFragmentManager.setFragmentResult(action, result)
                owner.dismiss()
            }
            else -> {
                logEvent(null, "click_speech_panel_stop")
                owner.speechViewModel.stop()
                val action = SpeechAction.STOP.key
                val speechText = (owner.binding as SpeechDialogBinding).text.text.toString()
                val result = bundleOf("text" to speechText)
                owner.parentFragmentManager.setFragmentResult(action, result)
                owner.dismiss()
            }
        }
    }
}
