package app.chat.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The base of the app's small dialogs; kind tells them apart.
 */
@Suppress("UNUSED_PARAMETER")
abstract class BaseDialogFragment(kind: Int = 0) : DialogFragment() {

    /**
     * Hands result to whoever listens for requestKey on the parent fragment manager.
     */
    fun sendResult(requestKey: String, result: Bundle) {
        parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
