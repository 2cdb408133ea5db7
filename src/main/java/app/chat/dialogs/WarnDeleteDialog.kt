/*
 * Delete confirmation whose title is the message argument. Cancel and Delete each get a
 * DialogButtonListener; Delete is built with index 1, so only it posts a result under requestKey
 * through the parent fragment manager.
 */
package app.chat.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.fragment.args.argument
import uz.yordamchi.azizbek.R

class WarnDeleteDialog : BaseDialogFragment() {

	companion object

	var message: String by argument<String>()
	var requestKey: String by argument<String>()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return AlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black).apply {
			setTitle(message)
			setNegativeButton(requireContext().getText(R.string.cancel), DialogButtonListener(this@WarnDeleteDialog))
			setPositiveButton(requireContext().getText(R.string.delete), DialogButtonListener(this@WarnDeleteDialog, 1))
		}.create()
	}

	/**
	 * Index 0 (Cancel) only dismisses. Any other index posts the dialog's arguments under
	 * requestKey, or an empty Bundle when there are none, then dismisses.
	 */
	private class DialogButtonListener(private val owner: WarnDeleteDialog, private val buttonIndex: Int = 0) : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			// The which argument is ignored; the button is fixed by buttonIndex at construction.
			when (buttonIndex) {
				0 -> Unit

				else -> {
					// A listener set on the parent fragment manager for requestKey receives this
					// bundle.
					owner.parentFragmentManager.setFragmentResult(owner.requestKey, owner.arguments ?: Bundle(0))
				}
			}
			owner.dismiss()
		}
	}
}
