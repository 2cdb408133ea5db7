/*
 * Callback for the speech panel. Kind 0 shows newly recognized text; any other kind handles the
 * result of the language picker.
 */
package app.chat.dialogs

import android.view.View
import app.ui.binding.SpeechDialogBinding
import java.util.Locale

// kind 0: recognized text arrived; otherwise: a language was picked
class SpeechCallback(private val owner: SpeechDialog, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val speechText = p1 as String
                (owner.binding as SpeechDialogBinding).text.text = speechText
                (owner.binding as SpeechDialogBinding).textScroller.fullScroll(View.FOCUS_DOWN)
            }
            else -> {
                val selectedLang = p1 as Locale?
                if (selectedLang != null) {
                    owner.speechViewModel.recognizerHolder.locale = selectedLang
                }
                // Restarts the controller in both cases, since the language pick stopped it first.
                owner.speechViewModel.update()
                val currentLang = owner.speechViewModel.recognizerHolder.locale
                (owner.binding as SpeechDialogBinding).langText.text = currentLang.getDisplayLanguage(currentLang)
            }
        }
        return Unit
    }
}
