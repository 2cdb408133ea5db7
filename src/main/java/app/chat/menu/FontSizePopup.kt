/*
 * Holds an inflated font-size layout binding and the chat activity's settings, which
 * FontSizeSliderListener reads and updates.
 */
package app.chat.menu

import app.chat.media.AppSettings
import app.ui.binding.FontSizePopupBinding
import org.torrinix.ai.chat.ui.activities.ChatActivity

class FontSizePopup(chatActivity: ChatActivity) : BasePopup(chatActivity) {
  val binding: FontSizePopupBinding = FontSizePopupBinding.inflate(chatActivity.layoutInflater)
  val settings: AppSettings = chatActivity.settings
}
