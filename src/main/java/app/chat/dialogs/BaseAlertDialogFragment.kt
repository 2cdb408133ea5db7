/*
 * Every dialog built here gets the rounded black theme and the 4 dp margins before the subclass
 * adds its content.
 */
package app.chat.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import uz.yordamchi.azizbek.R

/**
 * A dialog whose subclass fills in the builder.
 */
abstract class BaseAlertDialogFragment : DialogFragment() {

    abstract fun onBuildDialog(builder: AlertDialogBuilder)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black)
        builder.prepare()
        // prepare runs first, so a subclass may still change the margins.
        onBuildDialog(builder)
        return builder.create()
    }
}
