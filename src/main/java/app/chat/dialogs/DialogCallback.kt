/*
 * One callback type that serves three owners, chosen by kind: it closes a cross offer once a
 * purchase result arrives, reports a picked file type to the parent, or moves a progress bar.
 */
package app.chat.dialogs

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.ProgressDialogBinding

// kind 0: purchase result closes the offer, 1: file type picked, otherwise: progress update
class DialogCallback(private val owner: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The Intent is only type-checked; any other payload throws before the dismiss.
                p1 as Intent
                (owner as CrossOfferDialog).dismiss()
            }
            1 -> {
                val view = p1 as View
                val iconDialog = owner as ImageActionsDialog
                val result = bundleOf("id" to view.id)
                // The parent receives the id of the view that was clicked, under the
                // "file_type_view_click" key, before the sheet closes.
                iconDialog.parentFragmentManager.setFragmentResult("file_type_view_click", result)
                iconDialog.dismiss()
            }
            else -> {
                // Here owner is a progress binding, not a dialog, and the payload is the new
                // progress value.
                val progress = p1 as Int
                (owner as ProgressDialogBinding).progress.progress = progress
            }
        }
        return Unit
    }
}
