/*
 * Keeps one chat's message list for the screen and drives a question through it: ask stores the
 * user's text, shows a thinking row, streams the bot's reply into the list piece by piece, then
 * may speak it, add a history entry and show an upgrade row. The list is always replaced, never
 * edited in place, and each change reaches the screen through notifyMessages. initChat either
 * shows the greeting for a chat not stored yet or follows the stored rows of chatId. The busy flag
 * keeps a second ask out while one runs.
 */
package chat.viewmodel

import android.speech.tts.TextToSpeech
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.billing.BillingManager
import app.chat.database.AppDatabase
import app.chat.media.AppSettings
import app.chat.media.SpeakCallback
import app.chat.media.TtsInitListener
import app.chat.media.TtsManager
import app.chat.media.logEvent
import app.chat.model.ChatMessage
import app.chat.model.HistoryItem
import app.chat.model.MessageRole.Bot
import app.chat.model.MessageRole.User
import app.chat.model.MessageType.Error
import app.chat.model.MessageType.Greet
import app.chat.model.MessageType.Message
import app.chat.model.MessageType.Think
import app.chat.model.MessageType.Upgrade
import app.chat.model.SessionTimes
import app.chat.repo.ChatServer
import core.AppContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import uz.yordamchi.azizbek.R
import java.util.Calendar
import java.util.Locale

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatServer: ChatServer,
    private val appDB: AppDatabase,
    private val prefManager: AppSettings,
    private val billingProvider: BillingManager,
    private val speaker: TtsManager
) : ViewModel() {

    /**
     * -1 means no stored session; saveUserMessage sets it from the new session on the first
     * message, and initChat checks it to choose between the greeting and the database rows.
     */
    var chatId = -1L
    val messagesLiveData = MutableLiveData<List<ChatMessage>>()
    /**
     * True from the start of ask until its coroutine ends, and a call to ask meanwhile returns at
     * once; initChat also reads it to skip the first refresh.
     */
    var busy = false
    var messages = listOf<ChatMessage>()
    /**
     * Sent with the next stored user message and the server request; botMessage clears it only
     * once a reply arrives, so after a failed request it is still set.
     */
    var attachedFileId = ""

    fun initChat() {
        viewModelScope.launch {
            if (chatId > -1) {
                // Each database change shows the stored rows, after the greeting and before the rows
                // not stored yet: the thinking row, an answer still streaming in, an error.
                // Only a reopened chat, not one that its first message started, refreshes.
                var first = !busy
                // An unsaved user row is never kept by this merge, so its stored copy takes its
                // place, and a bot row already stored with the same role and text is not shown
                // twice.
                appDB.chatDao().messagesFlow(chatId, Int.MAX_VALUE).collect { rows ->
                    messages = messages.filter { it.type == Greet } + rows + messages.filter { shown ->
                        shown.id == 0L && !shown.isFromUser() && shown.type != Greet &&
                            rows.none { it.role == shown.role && it.text == shown.text }
                    }
                    // A reopened chat shows the upgrade row at once when the limit is reached.
                    if (first && !busy) refreshMessages() else notifyMessages()
                    first = false
                }
            } else {
                prependGreeting(emptyList())
            }
        }
    }

    val isPremium: Boolean
        get() = billingProvider.hasSubscriptions()

    /**
     * Shows the list again with the limit as it is now, after a purchase for example.
     */
    fun reload() = refreshMessages()

    fun notifyMessages() {
        // LiveData's setValue must run on the main thread; the coroutines here run in
        // viewModelScope, which uses the main dispatcher.
        messagesLiveData.value = messages
    }

    fun refreshMessages() {
        // Old thinking, error and upgrade rows go first, so at most one upgrade row is present:
        // [greeting, message, error] with no free messages left becomes [greeting, message,
        // upgrade].
        messages = messages
            .toMutableList()
            .apply {
                removeTransient(this)
                if (isLimitReached()) {
                    add(ChatMessage(Bot, "", Upgrade))
                }
            }
        notifyMessages()
    }

    fun ask(content: String, hasText: Boolean) {
        if (busy) return

        busy = true

        viewModelScope.launch {
            // Checked before anything is stored, so with the limit reached the text is neither
            // saved nor sent.
            if (isLimitReached()) {
                addUpgradeMessage()
                busy = false
                notifyMessages()
                return@launch
            }

            if (hasText) {
                saveUserMessage(content)
            }

            // The thinking row goes last, where the first streamed piece in botMessage replaces
            // it.
            messages = messages.toMutableList().apply {
                removeTransient(this)
                add(ChatMessage(Bot, "", Think))
            }
            notifyMessages()

            val msg = botMessage(content)
            msg.finished = true

            // Speech, history and the second limit check are skipped here; only an error replaces
            // the transient rows, any other incomplete reply stays as streamed.
            if (!msg.isComplete()) {
                if (msg.type == Error) {
                    logEvent(null, "app_stream_msg_error")
                    messages = messages.toMutableList().apply {
                        removeTransient(this)
                        add(msg)
                    }
                }
                busy = false
                notifyMessages()
                return@launch
            }

            if (prefManager.isSpeakEnable) {
                // Creates the speech engine on first use, otherwise speaks right away
                val speak = SpeakCallback(speaker, msg, 0)
                if (speaker.tts == null) {
                    speaker.tts = TextToSpeech(speaker.context, TtsInitListener(speak))
                } else {
                    speak.invoke(0)
                }
            }
            saveHistoryEntry()

            // Checked again after the reply, so if the free count is zero by now the upgrade row
            // follows the reply.
            if (isLimitReached()) addUpgradeMessage()

            busy = false
            notifyMessages()
        }
    }

    // Keeps only regular and greeting messages
    private fun removeTransient(data: MutableList<ChatMessage>) {
        data.removeAll {
            it.type != Message && it.type != Greet
        }
    }

    /**
     * A subscription wins over the count; without one, the limit is reached when freeMessages is 0
     * or below.
     */
    fun isLimitReached(): Boolean = when {
        billingProvider.hasSubscriptions() -> false
        prefManager.freeMessages > 0 -> false
        else -> true
    }

    private fun addUpgradeMessage() {
        messages = messages.toMutableList().apply {
            removeTransient(this)
            add(ChatMessage(Bot, "", Upgrade))
        }
    }

    private fun prependGreeting(msgs: List<ChatMessage>) {
        val data = msgs.toMutableList()
        data.add(
            index = 0, ChatMessage(
                Bot,
                AppContext.get().resources.getString(R.string.msg_bot_help_offer),
                Greet
            )
        )
        messages = data
        notifyMessages()
    }

    // Adds a history entry once the chat has a bot reply and no entry exists yet
    private suspend fun saveHistoryEntry() {
        if (chatId < 0) return

        val firstBotMessage = appDB.chatDao().roleMessage(
            chatId,
            Bot
        )

        val item = appDB.historyDao().history(chatId)

        if (firstBotMessage != null && item == null) {
            // The entry's text is the first user row in the shown list; with none, nothing is
            // written and the next reply tries again, since no entry exists yet.
            val msg = messages.firstOrNull { it.isFromUser() }
            msg?.let {
                appDB.historyDao().inserts(
                    HistoryItem(
                        chatId,
                        it.text,
                        0,
                        Calendar.getInstance(Locale.getDefault()).timeInMillis,
                        Calendar.getInstance(Locale.getDefault()).timeInMillis,
                    )
                )
            }
        }
    }

    private suspend fun saveUserMessage(prompt: String) {
        if (chatId < 0) {
            chatId = appDB.sessionDao().createSession(
                SessionTimes(
                    0, Calendar.getInstance(Locale.getDefault()).timeInMillis,
                    Calendar.getInstance(Locale.getDefault()).timeInMillis
                )
            )
            // Called only after chatId is set, so initChat takes its database branch and follows
            // the new session's rows.
            initChat()
        }

        val msg = ChatMessage(User, prompt, chatId, attachedFileId)
        // Shown at once; the stored row replaces it when the database reports it.
        messages = messages + msg
        notifyMessages()

        appDB.insertMessage(msg)
    }

    private suspend fun botMessage(text: String): ChatMessage {
        var reply: ChatMessage? = null
        // A failure is swallowed and reply reset to null, so a stream that breaks after some
        // pieces still ends as an Error.
        chatServer.streamData(chatId, text, attachedFileId)
            .catch { reply = null }
            .collect {
            reply = it
            // Each piece replaces the last non-user row: [greeting, user, thinking] becomes
            // [greeting, user, piece 1], then [greeting, user, piece 2].
            messages = messages.toMutableList().apply {
                val last = lastOrNull()
                if (last != null && !last.isFromUser()) remove(last)
                add(it)
            }
            notifyMessages()
        }
        if (reply != null) attachedFileId = ""

        // An empty or failed stream becomes an Error message, which the caller treats as incomplete.
        return reply ?: ChatMessage(
            Bot,
            AppContext.get().resources.getString(R.string.msg_bot_error),
            Error
        )
    }
}
