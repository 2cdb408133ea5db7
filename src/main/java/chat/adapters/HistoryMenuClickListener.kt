/*
 * Handles taps on a history row. Action 0 opens ChatActivity for history.id from the holder's
 * fragment. Any other value pops a menu below the tapped view, and the menu's item clicks go to a
 * CallbackHandler bound to this history item and fragment.
 */
package chat.adapters

import android.view.Gravity
import android.view.View
import app.config.ActionHandler
import app.dispatch.CallbackHandler
import androidx.appcompat.widget.PopupMenu
import app.chat.model.HistoryItem
import org.torrinix.ai.chat.ui.activities.ChatActivity
import uz.yordamchi.azizbek.R

internal class HistoryMenuClickListener(
    private val holder: HistoryItemHolder,
    private val history: HistoryItem,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = holder.historyClickListener
                ChatActivity.start(
                    fragment.requireActivity(), history.id, ActionHandler(13)
                )
            }
            else -> {
                // The tapped view serves as the popup's anchor, so a null view throws
                // NullPointerException.
                val anchor = v!!
                val fragment = holder.historyClickListener
                val context = fragment.requireContext()
                val popupMenu = PopupMenu(context, anchor, Gravity.BOTTOM)
                popupMenu.menuInflater.inflate(R.menu.menu_item_history, popupMenu.menu)
                popupMenu.setForceShowIcon(true)
                popupMenu.setOnMenuItemClickListener(CallbackHandler(history, 4, fragment))
                // Show the popup menu.
                popupMenu.show()
            }
        }
    }
}
