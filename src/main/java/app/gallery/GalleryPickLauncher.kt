package app.gallery

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.config.ActionHandler
import speech.input.ActivityResultHandler
import speech.input.GalleryPermissionCallback

/**
 * Picks one image from the gallery and hands its uri to the callback of the last pick call.
 * Register it while the activity is created.
 */
class GalleryPickLauncher(val activity: AppCompatActivity) {
    var callback: (Any?) -> Any? = ActionHandler(3)

    val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    private val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), GalleryPermissionCallback(this))

    fun pick(callback: (Any?) -> Any?) {
        this.callback = callback
        // The system picker needs no permission from API 33; older versions read external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GalleryPermissionCallback(this).invoke(true)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
