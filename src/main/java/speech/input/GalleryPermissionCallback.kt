/*
 * Called with the outcome of a permission request: when granted it opens a single-image picker
 * through owner's launcher, and when denied it does nothing.
 */
package speech.input

import android.content.ActivityNotFoundException
import android.content.Intent
import app.gallery.GalleryPickLauncher
import android.widget.Toast
import uz.yordamchi.azizbek.R

class GalleryPermissionCallback(val owner: GalleryPickLauncher) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        val activity = owner.activity
        if (granted) {
            try {
                owner.launcher.launch(
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    }
                )
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // ex.message.toString() shows the text "null" when the exception has no message.
                Toast.makeText(activity, ex.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
