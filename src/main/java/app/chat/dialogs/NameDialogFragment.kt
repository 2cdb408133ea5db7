/*
 * Lets the user edit a name in an AlertDialog that has one text field prefilled with currentName.
 * newInstance stores currentName and requestKey in the fragment arguments through
 * FragmentArgumentDelegate. The positive button's click handling is installed in onStart, which
 * replaces the builder's auto-dismiss. Blank input therefore leaves the dialog open, while
 * non-blank input is sent with sendResult under requestKey and the dialog is then dismissed.
 */
package app.chat.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.fragment.args.FragmentArgumentDelegate
import uz.yordamchi.azizbek.R

class NameDialogFragment :  BaseDialogFragment(2) {

    companion object {
        fun newInstance(currentName: String, requestKey: String) =
            NameDialogFragment().apply {
                this.currentName = currentName
                this.requestKey = requestKey
            }
    }

    var currentName: String by FragmentArgumentDelegate
    var requestKey: String by FragmentArgumentDelegate
    /**
     * Kept so the onStart listener can read the typed text. It stays null until onCreateDialog
     * runs.
     */
    private var nameInput: EditText? = null

    /**
     * getButton only returns the button once the AlertDialog has been shown, which happens inside
     * super.onStart(). For that reason this call must come after it.
     */
    override fun onStart() {
        super.onStart()
        // Positive button
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = nameInput?.text.toString()
            if (name.isNotBlank()) {
                // newInstance never puts "id" into the arguments, so getLong returns 0 unless a
                // caller adds an "id" separately.
                sendResult(requestKey, bundleOf("new_name" to name, "id" to requireArguments().getLong("id")))
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black)

        builder.prepare()

        val frameLayout = FrameLayout(requireContext())
        // 16dp is converted to pixels. At a density of 2.0 this gives 32px horizontal padding and
        // 16px vertical padding.
        val horizontalPadding = (16 * requireContext().resources.displayMetrics.density).toInt()
        val verticalPadding = horizontalPadding / 2
        frameLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        val editText = EditText(requireContext())
        editText.hint = resources.getString(R.string.name)
        nameInput = editText
        editText.setText(currentName)
        // Places the cursor after the prefilled name so typing appends to it.
        editText.setSelection(currentName.length)
        editText.setHintTextColor(editText.context.getColor(R.color.text_color_hint))
        editText.setTextColor(editText.context.getColor(R.color.text_color_prim))
        editText.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (!editText.isFocused) {
            editText.requestFocus()
        }
        // Posting defers the keyboard request until the view is attached to a window. A request
        // made before that point usually has no effect.
        editText.post {
            val inputMethodManager = editText.context.getSystemService(InputMethodManager::class.java)
            inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
        frameLayout.addView(editText)

        builder.setView(frameLayout)
        builder.setNegativeButton(builder.context.getText(R.string.cancel), DialogInterface.OnClickListener { _, _ -> dismiss() })
        // The positive label is fixed and its listener is null. The real handling is set in onStart().
        builder.setPositiveButton("OK", null)

        return builder.create()
    }
}
