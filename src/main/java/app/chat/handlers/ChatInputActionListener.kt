/*
 * Applies the result of an input dialog to the chat field. The returned text always replaces the
 * field content. Then SEND submits it through the activity, and STOP moves the cursor to the end
 * of the text.
 */
package app.chat.handlers

import app.chat.dialogs.InputCallbackResult
import org.torrinix.ai.chat.ui.activities.ChatActivity
import androidx.appcompat.widget.AppCompatEditText

class ChatInputActionListener(private val input: AppCompatEditText, private val activity: ChatActivity) : Function2<Any?, Any?, Unit> {
    override fun invoke(action: Any?, text: Any?) {
        val result = action as InputCallbackResult
        val inputText = text as String
        input.setText(inputText)
        when(result) { InputCallbackResult.SEND -> activity.sendMessage(); InputCallbackResult.STOP -> { val currentText = input.text; if (currentText != null) input.setSelection(currentText.length) } }
    }
}
