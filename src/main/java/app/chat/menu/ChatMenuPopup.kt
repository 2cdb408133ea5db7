/*
 * Drives the chat screen's options popup using the activity's settings and speech manager. One
 * shared click listener handles only the first click: it toggles sound or color, opens a new chat
 * or just logs the font-size choice, then refreshes the menu. After 250 ms on the activity's
 * lifecycleScope it passes the clicked view id to itemClickCallback and dismisses the popup.
 */
package app.chat.menu

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.chat.media.AppSettings
import app.chat.media.TtsManager
import app.chat.media.logEvent
import app.ui.binding.ChatMenuPopupBinding
import core.AppContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.ChatActivity
import uz.yordamchi.azizbek.R
import java.util.concurrent.atomic.AtomicBoolean

class ChatMenuPopup(chatActivity: ChatActivity) : BasePopup(chatActivity) {
  val binding: ChatMenuPopupBinding = ChatMenuPopupBinding.inflate(chatActivity.layoutInflater)
  val settings: AppSettings = chatActivity.settings
  val messageSpeaker: TtsManager = chatActivity.messageSpeaker
  var itemClickCallback: (Int) -> Unit = {}
  /**
   * Set by the first click and not cleared here, so later clicks on this popup are ignored.
   */
  val clicked = AtomicBoolean(false)

  val viewClickListener = View.OnClickListener { popupView ->
        if (!clicked.getAndSet(true)) {

            val id = popupView.id
            val activity = host
            // Toggle settings
            when (id) {
                R.id.sound -> {
                    val enabled = !settings.isSpeakEnable
                    settings.isSpeakEnable = enabled
                    if (enabled) {
                        logEvent("click_chat_menu_sound_on")
                        Toast.makeText(AppContext.get(), R.string.sound_on, Toast.LENGTH_SHORT).show()
                    } else {
                        logEvent("click_chat_menu_sound_off")
                        // Turning sound off also shuts down the speech manager.
                        messageSpeaker.shutdown()
                        Toast.makeText(AppContext.get(), R.string.sound_off, Toast.LENGTH_SHORT).show()
                    }
                }

                R.id.color -> {
                    val enabled = !settings.isColor
                    settings.isColor = enabled
                    if (enabled) {
                        logEvent("click_chat_menu_color_on")
                        Toast.makeText(AppContext.get(), R.string.color_on, Toast.LENGTH_SHORT).show()
                    } else {
                        logEvent("click_chat_menu_color_off")
                        Toast.makeText(AppContext.get(), R.string.color_off, Toast.LENGTH_SHORT).show()
                    }
                }

                R.id.newChat -> {
                    logEvent("click_chat_menu_new_chat")
                    // Replaces the current chat screen with a new one.
                    ChatActivity.start(activity)
                    activity.finish()
                }

                // Only logged here; itemClickCallback below still receives the id so the caller
                // can react.
                R.id.fontSize -> logEvent("click_chat_menu_font_size")
            }
            // Update UI state
            updateMenuState()
            // Notify the callback and dismiss after a short delay
            activity.lifecycleScope.launch {
                delay(250L)
                itemClickCallback(popupView.id)
                popupWindow.dismiss()
            }
        }
    }


    /**
     * Syncs the sound icon and label and the color switch and label with the current settings.
     */
    fun updateMenuState() {
        val soundIconId: Int = if (settings.isSpeakEnable) R.drawable.ic_sound_on else R.drawable.ic_sound_off
        val soundTitleId: Int = if (settings.isSpeakEnable) R.string.sound_on else R.string.sound_off

        // Puts the sound icon on the left in left-to-right layouts and on the right otherwise, so
        // it sits at the text's start side.
        val layoutDirection: Int = binding.sound.layoutDirection
        binding.sound.setCompoundDrawablesWithIntrinsicBounds(
            (if (layoutDirection == View.LAYOUT_DIRECTION_LTR) soundIconId else 0),
            0,
            if (layoutDirection != View.LAYOUT_DIRECTION_LTR) soundIconId else 0,
            0
        )
        binding.sound.setText(soundTitleId)

        binding.colorSwitch.setChecked(settings.isColor)
        binding.colorTV.setText(if (settings.isColor) R.string.color_on else R.string.color_off)
    }
}
