package app.chat.media

import android.speech.tts.UtteranceProgressListener
import app.chat.model.ChatMessage

/**
 * Shows message as being spoken from the start of its utterance until it ends.
 */
class UtteranceListener(private val manager: TtsManager, private val message: ChatMessage) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        manager.setSpeaking(true, message)
    }

    override fun onDone(utteranceId: String?) {
        manager.setSpeaking(false, message)
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        manager.setSpeaking(false, message)
    }
}
