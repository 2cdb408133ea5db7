/*
 * Speaks a chat message in two steps. Mode 0 asks the manager's language identifier for the text's
 * language. Mode 1 takes a language tag, sets it on the engine and speaks the text, replacing
 * whatever was playing.
 */
package app.chat.media

import android.os.Bundle
import app.chat.model.ChatMessage
import app.config.SuccessCallback
import java.util.Locale

class SpeakCallback(private val manager: TtsManager, private val message: ChatMessage, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // Detect the message language first, then speak it in mode 1
                manager.languageIdLazy.value.identifyLanguage(message.text).addOnSuccessListener(SuccessCallback(
                    1, SpeakCallback(manager, message, 1)
                )).addOnFailureListener {
                    // Without the identifier, as without Play services, the default locale speaks.
                    SpeakCallback(manager, message, 1).invoke(Locale.getDefault().toLanguageTag())
                }
            }
            else -> {
                // A null tag speaks nothing, and a non-String argument fails the cast below.
                if (it != null) {
                    val code = it as String
                    manager.lastMessage = message
                    manager.tts?.language = Locale.forLanguageTag(code)
                    manager.tts?.stop()
                    manager.tts?.setOnUtteranceProgressListener(UtteranceListener(manager, message))
                    // Queue mode 0 is QUEUE_FLUSH, and the message's string form serves as the
                    // utterance id.
                    manager.tts?.speak(message.text, 0, Bundle(), message.toString())
                }
            }
        }
    }
}
