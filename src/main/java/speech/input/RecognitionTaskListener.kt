package speech.input

import app.recognition.RecognizedText
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import settingsholder.ValueHolder

class RecognitionTaskListener(val resultTask: ValueHolder) : OnCompleteListener<Any?>, OnFailureListener {

    override fun onComplete(task: Task<Any?>) {
        var recognizedText = ""
        // An unsuccessful task resumes with an empty string rather than an error.
        if (task.isSuccessful) {
            recognizedText = (task.result as RecognizedText).text
        }
        resultTask.resume(recognizedText)
    }

    override fun onFailure(ex: Exception) {
        ex.printStackTrace()
        // Failure resumes with false rather than a string, so the waiting side must handle both.
        resultTask.resume(false)
    }
}
