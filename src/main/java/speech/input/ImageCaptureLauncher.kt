/*
 * Starts the camera app so that it writes a photo into one fixed cache file, and when the activity
 * result arrives, ActivityResultHandler passes that file's URI to callback. The constructor
 * registers the launcher, so an instance must be created while its activity can still register for
 * results, which is before the activity is started. After that, launch replaces callback and fires
 * the intent, and each capture overwrites the previous image.
 */
package speech.input

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.chat.media.getFileUri
import app.config.ActionHandler
import java.io.File

class ImageCaptureLauncher(context: Context, variant: Int) {
    val activity: AppCompatActivity
    var callback: (Any?) -> Any?
    val launcher: ActivityResultLauncher<Intent>

    init {
        // The three variants differ only in the initial callback and the handler mode; 26, 27 and
        // 2 all reach ActivityResultHandler's image-capture branch.
        when (variant) {
            1 -> {
                activity = context as AppCompatActivity
                callback = ActionHandler(20)
                launcher = activity.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    ActivityResultHandler(this, 26)
                )
            }
            2 -> {
                activity = context as AppCompatActivity
                callback = ActionHandler(21)
                launcher = activity.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    ActivityResultHandler(this, 27)
                )
            }
            else -> {
                activity = context as AppCompatActivity
                callback = ActionHandler(2)
                launcher = activity.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    ActivityResultHandler(this, 2)
                )
            }
        }
    }

    fun imageFile(): File {
        val file = File(activity.cacheDir, "camera/scan_image.jpg")
        // mkdirs creates the camera subdirectory on first use; its result is ignored, and a
        // directory that already exists causes no error.
        file.parentFile?.mkdirs()
        return file
    }

    fun launch(callback: (Any?) -> Any?) {
        this.callback = callback
        try {
            imageFile().delete()
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val fileUri = activity.getFileUri(imageFile())
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            launcher.launch(cameraIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
