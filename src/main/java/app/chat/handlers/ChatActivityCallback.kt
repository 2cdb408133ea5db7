/*
 * Passes chat screen results and observed data to the activity, chosen by kind: it reloads the
 * view model, shows message lists, attaches picked files and chains the camera crop flow. Kind 5
 * opens the crop screen and registers a kind 6 instance as the launcher callback. Kind 6 then
 * either restarts the camera pick with a new kind 5 instance when retake is set, or attaches the
 * cropped URI as a camera file.
 */
package app.chat.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import app.chat.dialogs.RateDialogFragment
import app.chat.media.logEvent
import app.chat.model.ChatMessage
import app.chat.model.MessageType
import app.handlers.MainThread.mainHandler
import org.torrinix.ai.chat.ui.activities.AttachedCropActivity
import org.torrinix.ai.chat.ui.activities.ChatActivity

class ChatActivityCallback(private val activity: ChatActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { activity.getChatViewModel().reload() }
            // Beyond the plain reload of kind 0, it also refreshes premium state and hides the
            // premium button.
            1 -> { activity.getChatViewModel().reload(); activity.refreshPremiumState(); activity.binding.premiumButton.visibility = View.GONE }
            // Shows the limit message for an upgrade prompt, otherwise offers the rate dialog after the second user message
            2 -> { val messages = value as List<ChatMessage>; activity.getMessageAdapter().setMessages(messages); activity.binding.recycler.scrollToPosition(activity.getMessageAdapter().messages.size - 1); messages.lastOrNull()?.let { last -> if (last.type == MessageType.Upgrade) { logEvent(null, "show_chat_limit_message"); mainHandler.postDelayed(ChatRunnable(activity, 2), 1500) } else if (!activity.getChatViewModel().isPremium) { val chatCount = messages.count { it.isUser }; val prefs = activity.getPrefManager(); if (!prefs.isRated) { val now = System.currentTimeMillis(); if (now > prefs.rateLaterTime && last.isUser && chatCount == 2) { RateDialogFragment.showRateDialog(activity.supportFragmentManager) } } } } }
            // Photo results are cast to a non-null Uri, while the pdf branch accepts a null Uri
            // and passes it on to attachFile.
            3 -> { val uri = value as Uri; activity.attachFile(uri, "photos") }
            4 -> { val uri = value as Uri?; activity.attachFile(uri, "pdf") }
            // The callback must be replaced before launch, or the crop result would reach whatever
            // callback the shared launcher held before.
            5 -> { val uri = value as Uri; val intent = Intent(activity, AttachedCropActivity::class.java); intent.data = uri; activity.activityLauncher.callback = ChatActivityCallback(activity, 6); activity.activityLauncher.launcher.launch(intent) }
            else -> { val activityResult = value as ActivityResult; val intent = activityResult.data; if (intent != null) { val retake = intent.getBooleanExtra("retake", false); if (retake) { activity.cameraPickLauncher.launch(ChatActivityCallback(activity, 5)) } else { val uri = intent.data; if (uri != null) { activity.attachFile(uri, "camera") } } } }
        }
    }
}
