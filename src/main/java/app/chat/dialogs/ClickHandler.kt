/*
 * Routes one click to one of two actions, chosen by kind. Kind 0 reads the Locale at the clicked
 * row's adapter position from the adapter's messages, stores it in the LanguageDialog and closes
 * that dialog. Any other kind opens ImagePreviewActivity for a chat message's attached file,
 * animating from the tapped image. owner, target and extra are cast for each kind, so their types
 * must match the kind or a ClassCastException is thrown.
 */
package app.chat.dialogs

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseMessageAdapter
import app.chat.model.ChatMessage
import chat.adapters.MessageHolder
import java.util.Locale
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.ImagePreviewActivity

class ClickHandler(
	private val owner: Any,
	private val target: Any,
	private val extra: Any,
	private val kind: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			0 -> (owner as LanguageDialog).run {
				selectedLocale = (target as BaseMessageAdapter).messages[(extra as RecyclerView.ViewHolder).absoluteAdapterPosition] as Locale
				dismissDialog()
			}
			
			else -> (owner as MessageHolder).run {
				val message = target as ChatMessage
				val imageView = extra as ImageView
				(chatClickListener as ChatActivity).run {
					val fileId = message.attachedFileId
					val transitionName = "preview"
					imageView.transitionName = transitionName
					
					val options = ActivityOptions.makeSceneTransitionAnimation(this, imageView, transitionName)
					val intent = Intent(
						this, ImagePreviewActivity::class.java
					)
					
					// A file id with no entry in attachFilesPrefMap leaves the intent's data null.
					intent.data = attachFilesPrefMap[fileId]
					startActivity(intent, options.toBundle())
				}
			}
		}
	}
}
