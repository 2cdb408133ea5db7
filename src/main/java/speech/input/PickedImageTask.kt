/*
 * Extracts a picked image URI from a gallery result and hands it to owner.callback. It runs in the
 * activity's lifecycleScope, whose default dispatcher is the main thread, so the Toast shown on
 * failure can be made directly.
 */
package speech.input

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.gallery.GalleryPickLauncher
import android.widget.Toast
import uz.yordamchi.azizbek.R

class PickedImageTask(private val result: ActivityResult,
    private val owner: GalleryPickLauncher,
) {

    private var fileUri: Uri? = null

    suspend fun doInBackground() {
        try {
            val intent = result.data
            if (result.resultCode == Activity.RESULT_OK && intent != null) {
                if (intent.data != null) {
                    fileUri = intent.data
                } else if (intent.clipData != null) {
                    val clipData = intent.clipData!!
                    // Each item overwrites fileUri, so with three clip items only the third URI is
                    // delivered.
                    for (index in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(index)
                        fileUri = item.uri
                    }
                }
            }
        } catch (ex: Exception) {
            Toast.makeText(owner.activity, R.string.error_select_image, Toast.LENGTH_SHORT).show()
        }

        fileUri?.let {
            owner.callback.invoke(it)
        }
    }
}
