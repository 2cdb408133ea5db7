/*
 * Owns the text-to-speech engine, the last message spoken, a lazily created language identifier
 * and a speaking state exposed as a read-only StateFlow. SpeakCallback reads and sets these
 * fields, and shutdown releases the engine.
 */
package app.chat.media

import android.content.Context
import android.speech.tts.TextToSpeech
import app.chat.model.ChatMessage
import app.config.ActionHandler
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TtsManager(val context:Context) {
    var tts:TextToSpeech?= null
    var lastMessage:ChatMessage?= null
    val languageIdLazy = lazy<LanguageIdentifier> { LanguageIdentification.getClient() }
    private val speakState = MutableStateFlow(SpeakData(false, null))
    val speakStateView: StateFlow<SpeakData> = speakState

    init {
        ActionHandler(15).apply {
            if (tts == null) {
                tts = TextToSpeech(context, TtsInitListener(this));
            }else {
                invoke(0);
            }
        }
    }
    fun setSpeaking(isSpeaking: Boolean, message: ChatMessage?) {
        speakState.value = SpeakData(isSpeaking, message)
    }

    fun isSpeakingMessage(message: ChatMessage?): Boolean {
        // True only while the state says speaking and the message equals lastMessage.
        return speakState.value.isCurrentSpeaking && lastMessage == message
    }
    fun shutdown(){
        tts?.stop();
        tts?.shutdown();
        tts = null;
        // With tts null, calls on the engine through it are skipped, and the state still names
        // lastMessage.
        speakState.value = SpeakData(false,lastMessage)
    }
}
