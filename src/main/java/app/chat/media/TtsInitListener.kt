/*
 * Adapts a function to TextToSpeech's init callback, passing the status unchanged.
 */
package app.chat.media

import android.speech.tts.TextToSpeech

class TtsInitListener(private val handle: (Int) -> Any?): TextToSpeech.OnInitListener{
    override fun onInit(status: Int) {
        handle(status)
    }
}
