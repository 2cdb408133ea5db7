package app.chat.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.c_2
import androidx.appcompat.app.h_2
import app.fragment.args.ArgumentDelegate
import dialogbuilder.AlertDialogBuilder
import uz.yordamchi.azizbek.R

class NameDialogFragment :  BaseDialogFragment(2) {

    companion object {
        fun newInstance(currentName: String, resultKey: String) =
            NameDialogFragment().apply {
                this.currentName = currentName
                this.resultKey = resultKey
            }
    }

    var currentName: String by ArgumentDelegate
    var resultKey: String by ArgumentDelegate
    private var nameInput: EditText? = null

    /**
     * The replaced listener leaves the dialog open on blank input. It closes only after a
     * non-blank result is sent.
     */
    override fun I() {
        super.I()
        // Positive button
        (G0 as h_2).f.j_2.setOnClickListener {
            val str = nameInput?.text.toString()
            // Whitespace-only input is rejected, but text is not trimmed, so " a " is sent
            // unchanged.
            if (str.isNotBlank()) {
                sendResult(resultKey, listOf(str))
                X(false, false)
            }
        }
    }

    override fun Y(): Dialog {
        val builder = AlertDialogBuilder(R(), R.style.MaterialAlertDialog_rounded_bg_black)

        builder.prepare()

        val frameLayout = FrameLayout(R())
        // 16dp converted by hand: at density 2.0 this gives 32px on the sides and 16px top and
        // bottom.
        val dim = (16 * R().resources.displayMetrics.density).toInt()
        val dip = dim / 2
        frameLayout.setPadding(dim, dip, dim, dip)

        val editText = EditText(R())
        editText.hint = r().getString(R.string.name)
        nameInput = editText
        editText.setText(currentName)
        // Puts the cursor after the prefilled name.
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
        // Posting delays the keyboard request until the view is attached and has focus.
        editText.post {
            val inputMethodManager = editText.context.getSystemService(InputMethodManager::class.java)
            inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
        frameLayout.addView(editText)

        val params = builder.b as c_2
        params.o = frameLayout
        params.h = params.a.getText(R.string.cancel)
        params.i = DialogInterface.OnClickListener { _, _ -> X(false, false) }
        // The positive label is fixed and its listener is null. The real handling is set in I().
        params.f = "OK"
        params.g = null

        return builder.l()
    }
}
