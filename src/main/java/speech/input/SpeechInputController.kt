/*
 * Front end for continuous dictation: update sets the callback and starts listening, and stop ends
 * the restart loop that SpeechListener runs.
 */
package speech.input

import android.content.Context
import android.speech.SpeechRecognizer
import app.config.ActionHandler

class SpeechInputController constructor(context: Context) {
    val recognizerHolder by lazy(RecognizerFactory(context, this))
    var text = ""
    var callback: (Any?) -> Any? = ActionHandler(4)

    init {
        // Reading recognizerHolder creates it now; creating recognizer already registers a
        // listener, and this line registers a fresh one over it.
        with(recognizerHolder) {
            if (SpeechRecognizer.isRecognitionAvailable(this.context)) {
                recognizer.setRecognitionListener(SpeechListener(this))
            }
        }
    }

    fun update(callback: (Any?) -> Any? = this.callback) {
        this.callback = callback
        recognizerHolder.startListening()
    }

    fun stop() {
        with(recognizerHolder) {
            listening = true
            muteStream(false)
            recognizer.stopListening()
        }
    }
}
