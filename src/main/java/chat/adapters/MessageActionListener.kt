/*
 * Handles taps on a chat answer's buttons. Action 0 copies the message text to the clipboard and
 * shows a toast. Any other value sends the text as plain text through a share chooser. Both log an
 * event first.
 */
package chat.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.chat.media.logEvent
import app.chat.model.ChatMessage
import uz.yordamchi.azizbek.R

internal class MessageActionListener(
    private val context: Context?,
    private val message: ChatMessage,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                logEvent(null, "click_chat_answer_copy")
                // Both branches need a context; a null one throws NullPointerException here.
                val context = this.context!!
                val clipboard = context.getSystemService(ClipboardManager::class.java)!!
                val clip = ClipData.newPlainText("Chat AI message", message.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                logEvent(null, "click_chat_answer_share")
                val context = this.context!!
                // The chooser wraps the send intent so the user picks the receiving app each time
                // rather than a default one.
                context.startActivity(Intent().apply {
                    setAction(Intent.ACTION_SEND)
                    putExtra(Intent.EXTRA_TEXT, message.text)
                    setType("text/plain")
                }.run {
                    Intent.createChooser(this, null)
                })
            }
        }
    }
}
