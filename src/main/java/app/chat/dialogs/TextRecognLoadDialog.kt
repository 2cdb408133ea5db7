/*
 * Progress dialog that starts loading the text recognition module as soon as it is built and stays
 * up until the load ends. A coroutine waits for loadModule, shows a toast for success or failure
 * and then dismisses. The Cancel button asks textRecognizerHelper to stop the load and dismisses
 * at once.
 */
package app.chat.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.chat.media.logEvent
import app.ui.binding.ProgressDialogBinding
import core.AppContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import speech.input.TextRecognizerHelper
import uz.yordamchi.azizbek.R

@AndroidEntryPoint(DialogFragment::class)
class TextRecognLoadDialog : Hilt_TextRecognLoadDialog() {
	
	@Inject lateinit var textRecognizerHelper: TextRecognizerHelper
	
	// Saves no state.
	override fun onSaveInstanceState(outState: Bundle) {}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		logEvent("show_textrecogn_load_diadlog")
		val context = requireActivity()
		val progressDialogBinding = ProgressDialogBinding.inflate(context.layoutInflater)
		
		// Runs in the dialog's lifecycleScope, which is cancelled when the dialog is destroyed.
		lifecycleScope.launch {
			// The second lambda shows the title and makes the bar indeterminate while
			// isLoadingModule is true; otherwise it hides the title and makes the bar determinate.
			val loaded = textRecognizerHelper.loadModule(DialogCallback(progressDialogBinding, 2)) { isLoadingModule: Boolean ->
				progressDialogBinding.title.isVisible = isLoadingModule
				progressDialogBinding.progress.isIndeterminate = isLoadingModule
			}
			
			// The fragment may be detached by now, so the toast falls back to the app context.
			if (loaded) Toast.makeText(this@TextRecognLoadDialog.context ?: AppContext.get(), R.string.text_recogn_module_loaded, Toast.LENGTH_SHORT).show()
			else Toast.makeText(this@TextRecognLoadDialog.context ?: AppContext.get(), R.string.error_load_text_recogn_module, Toast.LENGTH_SHORT).show()
			
			// Closes after either result, success or failure, even once the screen has saved its state.
			dismissAllowingStateLoss()
		}
		
		val marginPx = (4 * context.resources.displayMetrics.density).toInt()
		return AlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded_bg_black).apply {
			setHorizontalMargins(marginPx)
			setVerticalMargins(marginPx)
			setView(progressDialogBinding.root)
			// Calls cancelLoadModule before dismiss, so the load is told to stop as the dialog
			// closes.
			setPositiveButton(context.getText(R.string.cancel)) { _, _ ->
				textRecognizerHelper.cancelLoadModule()
				dismiss()
			}
		}.create().apply {
			window?.setDimAmount(0.8f)
		}
	}
}
