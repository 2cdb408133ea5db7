/*
 * Callback for the suggestion sheet. A picked suggestion is returned to the parent and the sheet
 * closes; a picked tab is only logged.
 */
package app.chat.dialogs

import androidx.core.os.bundleOf
import app.chat.media.logEvent
import app.chat.model.SuggestionItem
import app.chat.model.SuggestionTitleItem

// kind 0: suggestion picked, otherwise: suggestion tab picked
class SuggestionClick(private val owner: SuggestionDialog, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val item = p1 as SuggestionItem
                val result = bundleOf("text" to item.text)
                owner.parentFragmentManager.setFragmentResult("suggestion", result)
                owner.dismiss()
            }
            else -> {
                val tabItem = p1 as SuggestionTitleItem
                // Builds an event name from the tab title, for example "Daily Tips" becomes
                // "daily_tips", which is logged as "click_chat_sug_daily_tips".
                val tabName = owner.context!!.resources.getString(tabItem.titleRes)
                    .replace(' ', '_')
                    .lowercase()
                logEvent(null, "click_chat_sug_$tabName")
            }
        }
        return Unit
    }
}
