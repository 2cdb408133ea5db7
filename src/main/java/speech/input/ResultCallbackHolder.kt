/*
 * Registers launcher as soon as the holder is built, so the holder must be created before the
 * activity reaches the started state. Each result goes through ActivityResultHandler to whatever
 * callback holds at that moment.
 */
package speech.input

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.config.ActionHandler

/**
 * Starts an activity for its result, which goes to callback.
 */
class ResultCallbackHolder(activity: AppCompatActivity) {
    /**
     * Stays ActionHandler(1) until a caller assigns another callback.
     */
    var callback: (Any?) -> Any? = ActionHandler(1)

    val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
}
