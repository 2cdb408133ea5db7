package app.chat.handlers

import org.torrinix.ai.chat.ui.activities.ChatActivity

/**
 * Kind 2 opens the paywall of the reached free limit.
 */
class ChatRunnable(private val activity: ChatActivity, private val kind: Int) : Runnable {
    override fun run() {
        StartupTask(activity, kind).run()
    }
}
