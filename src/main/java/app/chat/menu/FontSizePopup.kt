package app.chat.menu

import androidx.appcompat.app.e0_2
import app.chat.media.AppSettings
import app.ui.binding.FontSizePopupBinding
import org.torrinix.ai.chat.ui.activities.ChatActivity

/**
 * Exposes binding and settings for FontSizeSliderListener to update.
 */
class FontSizePopup(chatActivity: ChatActivity) : e0_2(chatActivity) {
  val binding: FontSizePopupBinding = FontSizePopupBinding.inflate(chatActivity.layoutInflater)
  val settings: AppSettings = chatActivity.settings
}
