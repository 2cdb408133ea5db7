package app.chat.fragments

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.binding.InputLayoutBinding

/**
 * A tab that lists recent chats.
 */
abstract class BaseChatFragment<B : ViewBinding> : BaseViewBindingFragment<B>(), HistoryClickListener

/**
 * Shows the input's attach button, for an input that only opens the chat.
 */
fun InputLayoutBinding.attachImage() {
    attachButton.isVisible = true
    attachBox.isVisible = false
}
