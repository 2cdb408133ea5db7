/*
 * Handles taps on a chat row's action button. Action 0 asks ChatActivity to regenerate the answer;
 * any other value shows the suggestion dialog. Both log an event first.
 */
package chat.adapters

import android.view.View
import app.chat.dialogs.SuggestionDialog
import app.chat.media.logEvent
import org.torrinix.ai.chat.ui.activities.ChatActivity

internal class ChatActionListener(
    private val owner: MessageHolder,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                logEvent(null, "click_chat_answer_regenerate")
                (owner.chatClickListener as ChatActivity).regenerateAnswer(true)
            }
            else -> {
                // Throws ClassCastException if the holder's listener is not a ChatActivity.
                val activity = owner.chatClickListener as ChatActivity
                logEvent(null, "click_chat_sug")
                SuggestionDialog().show(
                    activity.supportFragmentManager, "suggestion_select"
                )
            }
        }
    }
}
