/*
 * Bridges a text-recognition Task to a continuation: completion resumes it with the recognized
 * text, or with an empty string when the task did not succeed.
 */
package speech.input

import com.google.mlkit.vision.text.Text
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import org.torrinix.ai.chat.helpers.OnceResumeContinuation

class RecognitionTaskListener(val resultTask: OnceResumeContinuation<Any?>) : OnCompleteListener<Any?>, OnFailureListener {

    override fun onComplete(task: Task<Any?>) {
        var recognizedText = ""
        if (task.isSuccessful) {
            // A successful task's result is cast to ML Kit's Text; any other result type throws
            // ClassCastException.
            recognizedText = (task.result as Text).text
        }
        resultTask.resume(recognizedText)
    }

    override fun onFailure(ex: Exception) {
        ex.printStackTrace()
        // Failure resumes with an empty string, like an unsuccessful task.
        resultTask.resume("")
    }
}
