/*
 * Lazy initializer for SpeechInputController's holder; SpeechListener later casts the adapter's
 * target back to SpeechInputController.
 */
package speech.input

import android.content.Context
import app.callbacks.CallbackAdapter

class RecognizerFactory(
    val context: Context,
    val owner: SpeechInputController
) : Function0<SpeechRecognizerHolder> {

    override fun invoke(): SpeechRecognizerHolder {
        return SpeechRecognizerHolder(context, CallbackAdapter(owner, 25))
    }
}
