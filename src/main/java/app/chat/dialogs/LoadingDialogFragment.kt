/*
 * Shows a "please wait" progress dialog that the user cannot cancel, built in code with the
 * Splitties view DSL. onCreate pins the host activity to its current orientation so that rotating
 * the device does not recreate the screen while work is running. onDismiss releases that pin. The
 * dialog keeps the screen on and draws its rounded card over a lightly dimmed window with a
 * transparent background.
 */
package app.chat.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import splitties.dimensions.dip
import splitties.resources.str
import splitties.views.dsl.core.add
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.wrapContent
import uz.yordamchi.azizbek.R

class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Lock the screen to its current orientation while loading
        val orientation = requireActivity().resources.configuration.orientation
        // Configuration orientation values and ActivityInfo screen-orientation values are separate
        // constant sets, so the two known cases are mapped. Any other value, such as undefined, is
        // passed through unchanged as the requested orientation.
        requireActivity().requestedOrientation = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> orientation
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        val content = requireActivity().frameLayout {
            // Set on the root view, so the display stays awake for as long as the dialog's view is
            // attached.
            keepScreenOn = true

            add(verticalLayout {
                setBackgroundResource(R.drawable.bg_round_cor_16)
                val padding = dip(16)
                setPadding(padding, padding, padding, padding)

                // Built outside the DSL block, so it is added explicitly below with its own layout
                // params.
                val indicator = CircularProgressIndicator(requireActivity(), null)
                indicator.isIndeterminate = true

                val label = textView {
                    textSize = 16f
                    text = str(R.string.please_wait)
                    typeface = Typeface.DEFAULT_BOLD
                }

                // Zero weight and centre gravity centre both children horizontally in the vertical
                // column. The label sits 8dp below the indicator.
                add(indicator, lParams(wrapContent, wrapContent, gravity = Gravity.CENTER, weight = 0f))
                add(label, lParams(wrapContent, wrapContent, gravity = Gravity.CENTER, weight = 0f) {
                    topMargin = dip(8)
                })

            }, lParams(wrapContent, wrapContent, gravity = Gravity.CENTER))
        }

        builder.setView(content)

        // Not cancelable
        isCancelable = false

        val dialog = builder.create()
        // Dialog.window is nullable, hence the safe calls. A dim of 0.3 lightens the default
        // backdrop, and the transparent window background leaves bg_round_cor_16 as the only
        // visible shape.
        dialog.window?.setDimAmount(0.3f)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Lifts the lock set in onCreate by requesting SCREEN_ORIENTATION_USER. Any orientation
        // requested before onCreate is not restored.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // requireActivity() throws if the fragment is no longer attached, so this reset depends on
        // the activity still being present at dismissal.
        super.onDismiss(dialog)
    }
}
