/*
 * Asks before loading the text recognition module, reusing the exit layout with load and cancel
 * labels. Load shows TextRecognLoadDialog and then dismisses this dialog; Cancel only dismisses.
 */
package app.chat.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.chat.media.logEvent
import app.ui.binding.ExitLayoutBinding
import uz.yordamchi.azizbek.R

class TextRecognLoadConfirmDialog : DialogFragment() {
	
	// Saves no state.
	override fun onSaveInstanceState(outState: Bundle) {}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		logEvent("show_textrecogn_load_confirm_diadlog")
		val context = requireActivity()
		val infoToLoadBinding = ExitLayoutBinding.inflate(context.layoutInflater)
		infoToLoadBinding.titleText.setText(R.string.msg_recogn_req_load)
		infoToLoadBinding.positiveButton.setText(R.string.load)
		infoToLoadBinding.positiveButton.setOnClickListener {
			// The new dialog is shown on the activity's fragment manager, so it is not removed
			// along with this dialog.
			TextRecognLoadDialog().show(context.supportFragmentManager, "LoadTextRecognLibDialog")
			dismiss()
		}
		infoToLoadBinding.negativeButton.setText(R.string.cancel)
		infoToLoadBinding.negativeButton.setOnClickListener { dismiss() }
		// 4 dp in pixels, truncated: at density 2.75 that is 11 px.
		val marginPx = (4 * context.resources.displayMetrics.density).toInt()
		val dialog = AlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded_bg_black)
		dialog.setHorizontalMargins(marginPx)
		dialog.setVerticalMargins(marginPx)
		dialog.setView(infoToLoadBinding.root)
		return dialog.create().apply {
			window?.setDimAmount(0.8f)
		}
	}
}
