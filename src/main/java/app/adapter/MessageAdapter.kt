/*
 * Turns the chat's message list into rows. getItemViewType sorts each ChatMessage into one of five
 * view types, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills the row. Error rows are filled in place, while user, thinking and AI rows go to the bind
 * extension below. That extension reads font size and colour from AppSettings on every bind, so
 * refresh, which re-binds every row, is how changed settings reach rows already on screen.
 */
package app.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialogs.ClickHandler
import app.chat.media.AppSettings
import app.chat.media.TtsManager
import app.chat.media.getMimeType
import app.chat.model.ChatMessage
import app.chat.model.MessageType
import app.paywall2.ClickActions
import app.prefs.AttachFilesPrefMap
import app.ui.binding.MessageAiBinding
import app.ui.binding.MessageErrorBinding
import app.ui.binding.MessageThinkingBinding
import app.ui.binding.MessageUpgradeBinding
import app.ui.binding.MessageUserBinding
import chat.adapters.ChatActionListener
import chat.adapters.ErrorMessageHolder
import chat.adapters.MessageActionListener
import chat.adapters.MessageHolder
import chat.adapters.UpgradeMessageHolder
import uz.yordamchi.azizbek.R

/**
 * The chat's rows: the user's messages, the AI's answers, and the thinking, error and upgrade rows.
 */
class MessageAdapter(
    private val clickListener: ChatClickListener,
    private val prefManager: AppSettings,
    private val messageSpeaker: TtsManager,
    private val attachFilesPrefMap: AttachFilesPrefMap,
) : BaseMessageAdapter() {

    /**
     * Applies changed settings, such as the font size and coloured answers, to every row.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must be a ChatMessage or the cast throws. The type checks run before isUser,
        // so a user message whose type is Error still gets the error row.
        val message = messages[position] as ChatMessage
        return when {
            message.type == MessageType.Think -> TYPE_THINK
            message.type == MessageType.Error -> TYPE_ERROR
            message.type == MessageType.Upgrade -> TYPE_UPGRADE
            message.isUser -> TYPE_USER
            else -> TYPE_AI
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType; any value outside the constants falls to the AI
        // layout.
        return when (viewType) {
            // User, thinking and AI rows all use MessageHolder and differ only in the binding it
            // wraps, which bind checks later.
            TYPE_USER -> MessageHolder(MessageUserBinding.inflate(inflater, parent, false), prefManager, messageSpeaker, attachFilesPrefMap, clickListener)
            TYPE_THINK -> MessageHolder(MessageThinkingBinding.inflate(inflater, parent, false), prefManager, messageSpeaker, attachFilesPrefMap, clickListener)
            TYPE_ERROR -> ErrorMessageHolder(MessageErrorBinding.inflate(inflater, parent, false), prefManager, clickListener)
            TYPE_UPGRADE -> UpgradeMessageHolder(MessageUpgradeBinding.inflate(inflater, parent, false), prefManager, clickListener)
            else -> MessageHolder(MessageAiBinding.inflate(inflater, parent, false), prefManager, messageSpeaker, attachFilesPrefMap, clickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position] as ChatMessage
        when (holder) {
            is ErrorMessageHolder -> {
                holder.binding.body.text = message.text
                // setOnClickListener replaces the old listener, so a recycled error row still
                // fires one retry.
                holder.binding.refresh.setOnClickListener { clickListener.onRetryClick() }
            }
            is MessageHolder -> holder.bind(message, position == itemCount - 1)
        }
    }

    companion object {
        /**
         * RecyclerView keys its view pools on these values, so each must stay distinct.
         */
        const val TYPE_USER = 0
        const val TYPE_AI = 1
        const val TYPE_THINK = 2
        const val TYPE_ERROR = 3
        const val TYPE_UPGRADE = 4
    }
}

/**
 * Fills a user or AI row: its text at the chosen size, the AI row's actions and the user row's
 * attachment.
 */
internal fun MessageHolder.bind(message: ChatMessage, isLast: Boolean) {
    val context = itemView.context
    // Only AI and user bindings are filled; any other binding the holder wraps is left as
    // inflated.
    when (val rowBinding = binding) {
        is MessageAiBinding -> {
            rowBinding.body.text = message.text
            // Size is read in sp from settings on every bind.
            rowBinding.body.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefManager.getChatFontSizeSp())
            val color = if (prefManager.isColor) R.color.primary else R.color.text_color_prim
            rowBinding.body.setTextColor(ContextCompat.getColor(context, color))
            val isAnswer = message.type == MessageType.Message
            rowBinding.copy.isVisible = isAnswer
            rowBinding.share.isVisible = isAnswer
            rowBinding.speak.isVisible = isAnswer
            // With 5 rows only position 4 shows regenerate, and only if it is a plain answer.
            rowBinding.regenerate.isVisible = isAnswer && isLast
            rowBinding.speak.isSelected = messageSpeaker.isSpeakingMessage(message)
            rowBinding.copy.setOnClickListener(MessageActionListener(context, message, 0))
            rowBinding.share.setOnClickListener(MessageActionListener(context, message, 1))
            rowBinding.speak.setOnClickListener(ClickActions(this, 4, message))
            rowBinding.regenerate.setOnClickListener(ChatActionListener(this, 0))
            // suggestion is found by id, not through the binding, so the AI layout must contain it
            // or this call throws.
            itemView.findViewById<View>(R.id.suggestion).setOnClickListener(ChatActionListener(this, 1))
            // A row not yet attached has no RecyclerView parent, so the scroll is skipped.
            if (isLast && autoScrollEnabled) {
                (itemView.parent as? RecyclerView)?.scrollToPosition(bindingAdapterPosition)
            }
        }
        is MessageUserBinding -> {
            rowBinding.body.text = message.text
            rowBinding.body.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefManager.getChatFontSizeSp())
            // A blank id skips the lookup, and an id with no stored uri also yields null; either
            // way both attachment boxes hide.
            val uri = if (message.attachedFileId.isBlank()) null else attachFilesPrefMap[message.attachedFileId]
            val isImage = uri != null && context.getMimeType(uri).startsWith("image")
            val imagePreview = itemView.findViewById<android.widget.ImageView>(R.id.imagePreview)
            // An image/jpeg file shows the preview, an application/pdf file the file box, and no
            // file neither.
            itemView.findViewById<View>(R.id.filePreviewBox).isVisible = isImage
            itemView.findViewById<View>(R.id.fileBox).isVisible = uri != null && !isImage
            if (isImage) {
                imagePreview.setImageURI(uri)
                imagePreview.setOnClickListener(ClickHandler(this, message, imagePreview, 1))
            } else if (uri != null) {
                // lastPathSegment can be null, which leaves the name empty.
                itemView.findViewById<android.widget.TextView>(R.id.namePdf).text = uri.lastPathSegment
            }
        }
    }
}
