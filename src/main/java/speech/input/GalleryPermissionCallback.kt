package speech.input

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.gallery.GalleryPickLauncher
import app.ui.toast
import app.ui.toastText
import uz.yordamchi.azizbek.R

class GalleryPermissionCallback(val owner: GalleryPickLauncher) : (Boolean) -> Unit {

    /**
     * Does nothing when permission is denied.
     */
    override fun invoke(granted: Boolean) {
        val activity = owner.activity as AppCompatActivity
        if (granted) {
            try {
                val getContent = owner.launcher as ActivityResultLauncher<Intent>
                getContent.launch(
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "image/*"
                        // Only a single image may be picked.
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    }
                )
            } catch (ex: ActivityNotFoundException) {
                // Shown when no app handles ACTION_GET_CONTENT; any other failure shows the
                // exception message.
                activity.toast(R.string.no_app_found).show()
            } catch (ex: Exception) {
                ex.printStackTrace()
                activity.toastText(ex.message.toString()).show()
            }
        }
    }
}
