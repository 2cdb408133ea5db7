/*
 * Routes one activity result by mode, casting target to the owner type that mode expects, so a
 * mismatch throws ClassCastException. Mode 0 runs PickedImageTask in the activity's lifecycleScope
 * for OK gallery results, mode 1 forwards any result to a ResultCallbackHolder, and any other
 * value means an ImageCaptureLauncher.
 */
package speech.input

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.chat.media.getFileUri
import app.gallery.GalleryPickLauncher
import kotlinx.coroutines.launch

class ActivityResultHandler(
    val target: Any,
    val mode: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                (target as GalleryPickLauncher).run {
                    if (result.resultCode == Activity.RESULT_OK) {
                        activity.lifecycleScope
                            .launch { PickedImageTask(result, this@run).doInBackground() }
                    }
                }
            }
            1 -> {
                (target as ResultCallbackHolder).callback.invoke(result)
            }
            else -> {
                (target as ImageCaptureLauncher).run {
                    // Success is judged by the file existing, not by the result code; launch
                    // deletes the file before each capture.
                    if (imageFile().exists()) {
                        callback.invoke(activity.getFileUri(imageFile()))
                    }
                }
            }
        }
    }
}
