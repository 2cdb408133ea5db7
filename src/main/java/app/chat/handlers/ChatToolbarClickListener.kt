/*
 * Handles clicks on chat screen controls, one action per kind. Kind 0 starts the image export in
 * the lifecycle scope, 1 opens the chat menu popup, 2 waits for the resumed lifecycle before the
 * attach action, 3 sends, 4 goes back, and any other kind opens the paywall. Every kind except 3
 * logs an analytics event.
 */
package app.chat.handlers

import android.view.View
import app.chat.menu.ChatMenuPopup
import app.chat.media.launchPaywall
import app.chat.media.logEvent
import app.chat.media.runOnResume
import app.config.ActionHandler
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.TargetAction
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.ChatActivity

class ChatToolbarClickListener(private val activity: ChatActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val scope = activity.lifecycleScope; scope.launch { shareImageJob(activity) }; logEvent(null, "click_chat_export") }
            // All four menu rows share the popup's own click listener. Its item callback is
            // anchored to the tapped view, so a font size pick places its popup relative to that
            // toolbar button.
            1 -> { logEvent(null, "click_chat_menu"); val popup = ChatMenuPopup(activity); popup.itemClickCallback = ChatMenuItemListener(activity, view); popup.updateMenuState(); val popupBinding = popup.binding; popupBinding.fontSize.setOnClickListener(popup.viewClickListener); popupBinding.newChat.setOnClickListener(popup.viewClickListener); popupBinding.sound.setOnClickListener(popup.viewClickListener); popupBinding.color.setOnClickListener(popup.viewClickListener); popup.setContentView(popupBinding.root); popup.showAsDropDown(view, 0, 0) }
            2 -> { logEvent(null, "click_chat_attach_add"); activity.lifecycle.runOnResume(TargetAction(activity, 10)) }
            3 -> { activity.sendMessage() }
            4 -> { logEvent(null, "click_chat_close"); activity.onBackPressedDispatcher.onBackPressed() }
            else -> { logEvent(null, "click_chat_premium"); launchPaywall(activity, ActionHandler(5)) }
        }
    }
}
