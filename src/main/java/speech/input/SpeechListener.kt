/*
 * Receives recognizer events for one SpeechRecognizerHolder and keeps dictation going. Final
 * results are appended to the controller's text and passed to its callback, and partial results
 * show that text plus the current guess without storing it. Both results and errors start
 * listening again unless stop() has set listening to true.
 */
package speech.input

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import app.handlers.MainThread
import app.text.smartAdd

class SpeechListener(val holder: SpeechRecognizerHolder) : RecognitionListener {

    override fun onReadyForSpeech(bundle: Bundle) {
    }

    override fun onBeginningOfSpeech() {
        // Mutes the notification stream 350 ms after speech starts, unless stop() came first.
        MainThread.mainHandler.postDelayed({ if (!holder.listening) holder.muteStream(true) }, 350L)
    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(bytes: ByteArray) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {

        // While still active, any error unmutes the notification stream, destroys the recognizer,
        // registers a new listener on it and calls startListening again.
        holder.apply {
            if (!listening) {
                listening = true
                muteStream(false)
                recognizer.destroy()
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    recognizer.setRecognitionListener(SpeechListener(this))
                }
                startListening()
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle) {
    }

    override fun onPartialResults(bundle: Bundle) {
        val stringsHolder: ArrayList<String>? = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        stringsHolder?.let {
            holder.callback?.let { adapter ->
                stringsHolder
                    .firstOrNull()
                    ?.takeIf { !it.isBlank() }
                    ?.let { result ->
                        (adapter.target as SpeechInputController).apply {
                            // text itself is not changed here, so the next partial result replaces
                            // this one instead of piling up.
                            callback(text.smartAdd(result))
                        }
                    }
            }
        }
    }

    override fun onResults(bundle: Bundle) {
        val stringsHolder: ArrayList<String>? = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        holder.apply {
            stringsHolder?.let {
                callback?.let { adapter ->
                    stringsHolder
                        .firstOrNull()
                        ?.takeIf { !it.isBlank() }
                        ?.let { result ->
                            (adapter.target as SpeechInputController).apply {
                                // With text "Hello. " and result "world", text becomes "Hello.
                                // world. ", and the whole accumulated string goes to callback.
                                text = "$text$result. "
                                callback(text)
                            }
                        }
                }
            }

            // Starting again after each final result is what keeps dictation running until stop().
            if (!listening) {
                startListening()
            }
        }
    }
}
