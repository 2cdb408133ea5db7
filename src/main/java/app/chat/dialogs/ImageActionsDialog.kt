/*
 * Bottom sheet with four options (scan, camera, image, PDF) that opens without forced expansion
 * and lightly dims the screen behind it. Each option gets its own ViewClickListener, but all four
 * pass the clicked view to the same optionClickHandler.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.FileTypeSelectDialogBinding

class ImageActionsDialog : BottomSheetFragment() {
	
	/**
	 * All four options share optionClickHandler, which reports the clicked option's id and dismisses the sheet.
	 */
	init { needsExpand = false }
	
	/**
	 * Builds a new DialogCallback with this sheet and 1 on every click.
	 */
	private val optionClickHandler: (View) -> Unit = { DialogCallback(this, 1).invoke(it) }
	
	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
		return FileTypeSelectDialogBinding.inflate(inflater, parent, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		dialog?.window?.setDimAmount(0.3f)
		(binding as FileTypeSelectDialogBinding).run {
			typeScan.setOnClickListener(ViewClickListener(0, optionClickHandler))
			typeCamera.setOnClickListener(ViewClickListener(1, optionClickHandler))
			typeImage.setOnClickListener(ViewClickListener(2, optionClickHandler))
			typePdf.setOnClickListener(ViewClickListener(3, optionClickHandler))
		}
	}
}
