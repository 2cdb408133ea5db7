/*
 * Owns one lazily created SpeechRecognizer, its recognition intent, and the listening flag shared
 * by SpeechListener and SpeechInputController. startListening clears the flag, and stop() sets it
 * to true, which halts SpeechListener's restarts.
 */
package speech.input

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.callbacks.CallbackAdapter
import core.AppContext
import java.util.Locale

class SpeechRecognizerHolder constructor(
    val context: Context,
    val callback: CallbackAdapter?
) {
    val recognizer by lazy {
        initRecognizer()
    }
    val recognizerIntent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                context.packageName
            )
            putExtra(
                RecognizerIntent.EXTRA_MASK_OFFENSIVE_WORDS,
                false
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
        }
    }
    /**
     * This snapshot is taken once, at construction, and is not refreshed if the stream's mute
     * state changes later.
     */
    val muted = (AppContext.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        .isStreamMute(AudioManager.STREAM_NOTIFICATION)
    var listening = false
    var locale: Locale = Locale.getDefault()

    fun muteStream(mute: Boolean) {
        // If the notification stream was muted when this holder was built, even muteStream(false)
        // sends ADJUST_MUTE, so a mute that predates the holder is never undone; runCatching
        // swallows failures from the audio service.
        val direction = if (mute || muted) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE
        runCatching {
            (AppContext.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, direction, 0)
        }
    }

    private fun initRecognizer(): SpeechRecognizer {
        val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            recognizer.setRecognitionListener(SpeechListener(this))
        }
        return recognizer
    }

    fun destroyRecognizer() {
        muteStream(false)
        recognizer.destroy()
    }

    fun startListening() {
        listening = false
        // The same lazily built intent is reused, and putExtra overwrites EXTRA_LANGUAGE on each
        // call, so a changed locale takes effect at the next start.
        recognizer.startListening(recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag()))
    }
}
