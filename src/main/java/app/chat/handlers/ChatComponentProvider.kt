/*
 * Supplies chat screen parts, chosen by kind. Kind 0 refreshes the messages, applies the saved
 * font size to the input and returns Unit. Kind 1 inflates the chat binding. Other kinds build a
 * new message adapter.
 */
package app.chat.handlers

import app.adapter.MessageAdapter
import app.ui.binding.ChatBinding
import org.torrinix.ai.chat.ui.activities.ChatActivity

class ChatComponentProvider(private val activity: ChatActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> { activity.getMessageAdapter().refresh(); activity.binding.inputLayout.input.setTextSize(activity.getPrefManager().getChatFontSizeSp()); Unit }
        1 -> ChatBinding.inflate(activity.layoutInflater)
        else -> MessageAdapter(activity, activity.getPrefManager(), activity.messageSpeaker, activity.attachFilesPrefMap)
    }
}
