/*
 * Serves two callers through one class, a fragment-result callback and a popup-menu callback. Each
 * callback casts the two constructor values to the types it needs, so the handler must be built
 * with values that match the callback it is registered for.
 */
package app.dispatch

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import app.chat.dialogs.NameDialogFragment
import app.chat.dialogs.WarnDeleteDialog
import app.chat.fragments.BaseChatFragment
import app.chat.model.HistoryItem
import java.util.Locale
import uz.yordamchi.azizbek.R

/**
 * Kind 3 hands the chosen speech language (first is the callback, second the fragment manager).
 * Kind 4 handles a history row's menu (first is the history item, second the fragment).
 */
class CallbackHandler(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
) : FragmentResultListener, PopupMenu.OnMenuItemClickListener {

    /**
     * The lang tag becomes a Locale, or null when it is missing, and goes to the callback. The
     * speech_lang listener is then cleared, so it answers only once per registration.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val languageTag = bundle.getString("lang")
        @Suppress("UNCHECKED_CAST")
        (first as (Any?) -> Any?)
            .invoke(languageTag?.let(Locale::forLanguageTag))
        (second as FragmentManager).clearFragmentResultListener("speech_lang")
    }

    /**
     * Both dialogs carry the row id in their arguments, so the result under delete_history or
     * renamed_history identifies the row it affects.
     */
    override fun onMenuItemClick(menu: MenuItem): Boolean {
        val historyItem = first as HistoryItem
        val fragment = second as BaseChatFragment<*>
        val historyId = historyItem.id
        when (menu.itemId) {
            R.id.delete -> {
                val message = fragment.requireContext().resources.getString(R.string.msg_delete_history_warn)
                val fragmentManager = fragment.parentFragmentManager
                val dialog = WarnDeleteDialog()
                dialog.arguments = bundleOf(Pair("id", historyId))
                dialog.requestKey = "delete_history"
                dialog.message = message
                dialog.show(fragmentManager, "delete")
            }
            R.id.rename -> {
                val fragmentManager = fragment.parentFragmentManager
                val currentName = historyItem.name
                val dialog = NameDialogFragment()
                dialog.arguments = bundleOf(Pair("id", historyId))
                dialog.requestKey = "renamed_history"
                dialog.currentName = currentName
                dialog.show(fragmentManager, "rename")
            }
        }
        // The click counts as handled for every item, including ids that neither branch matches.
        return true
    }
}
