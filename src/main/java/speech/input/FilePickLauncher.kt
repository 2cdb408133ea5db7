package speech.input

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.config.ActionHandler

/**
 * Picks a document; the uri, or null when nothing is picked, goes to callback.
 */
class FilePickLauncher(val activity: AppCompatActivity) {
    var callback: (Any?) -> Any? = ActionHandler(3)

    val resultLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            callback(if (result.resultCode == AppCompatActivity.RESULT_OK) result.data?.data else null)
        }
}
