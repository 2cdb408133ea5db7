/*
 * Drives ChatActivity under Robolectric through sending a message, reopening a saved chat and
 * tapping the limit row's button. Each test builds the screen with open, types and sends through
 * the send extension, and reads the screen's list through rows, which is the adapter's own message
 * list. send blocks with waitUntil until the view model is idle and no Think row is last, so the
 * assertions run only after the answer has arrived. Tests that inspect drawn rows first measure
 * and lay out the recycler at a fixed 1080 by 1920. ChatServerStandIn.ensureRunning is called
 * before every test.
 */
package org.torrinix.ai.chat

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapter.MessageAdapter
import app.chat.model.ChatMessage
import app.chat.model.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import testing.ChatServerStandIn
import testing.assertOnScreen
import testing.settings
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * The application context, used to build intents and to read which activity the app started
     * last.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun standIn() {
        ChatServerStandIn.ensureRunning()
    }

    /**
     * setup takes the activity through create, start and resume before it is returned; the default
     * intent has no extras, so it opens a new chat.
     */
    private fun open(intent: Intent = Intent(app, ChatActivity::class.java)) =
        Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

    /**
     * Reads the adapter's list on every access, so it always reflects the rows as they are now;
     * the cast to ChatMessage is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val ChatActivity.rows: List<ChatMessage>
        get() = getMessageAdapter().messages as List<ChatMessage>

    private fun ChatActivity.send(text: String) {
        binding.inputLayout.input.setText(text)
        binding.inputLayout.sendButton.performClick()
        // Both checks must hold at once: a trailing Think row keeps the wait going even when busy
        // is false, and an empty list passes the second check because lastOrNull gives null.
        waitUntil { !getChatViewModel().busy && rows.lastOrNull()?.type != MessageType.Think }
    }

    @Test
    fun sentMessageShowsTheUserRowAndTheStreamedAnswer() {
        val chat = open()
        assertOnScreen(chat.binding.inputLayout.input, chat.binding.inputLayout.sendButton, chat.binding.inputLayout.scanButton)
        chat.send("how are you")
        // Three rows are expected: the Greet row, then the user's message at index 1, then the
        // answer at index 2.
        assertEquals(listOf(MessageType.Greet, MessageType.Message, MessageType.Message), chat.rows.map { it.type })
        assertTrue(chat.rows[1].isUser)
        // The answer row carries the sent text back, so its trimmed text must equal what was
        // typed.
        assertEquals("how are you", chat.rows[2].text.trim())
        // Sending must also clear the input field.
        assertEquals("", chat.binding.inputLayout.input.text.toString())
        // The list draws the answer in an AI row.
        val recycler = chat.binding.recycler
        // The layout pass gives the recycler real bounds, so its rows are bound before the
        // answer's view type is checked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        assertEquals(MessageAdapter.TYPE_AI, recycler.adapter!!.getItemViewType(2))
    }

    @Test
    fun historyChatReopensWithItsRows() {
        val first = open()
        first.send("remember this")
        // The id is read from the first screen's view model after the send, so it names the chat
        // that was just saved.
        val chatId = first.getChatViewModel().chatId
        // These are the two extras that make ChatActivity load an existing chat instead of
        // starting a new one.
        val reopened = open(Intent(app, ChatActivity::class.java).putExtra("chat_id", chatId).putExtra("is_history", true))
        // Exactly two rows are expected: the sent message and its answer, with no Greet row among
        // them.
        waitUntil { reopened.rows.size == 2 }
        assertEquals(listOf("remember this", "remember this"), reopened.rows.map { it.text.trim() })
    }

    @Test
    fun limitRowButtonOpensThePaywall() {
        // With no free messages left, the send must end in an Upgrade row rather than an answer.
        settings.freeMessages = 0
        val chat = open()
        chat.send("anything")
        assertEquals(MessageType.Upgrade, chat.rows.last().type)
        val recycler = chat.binding.recycler
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // The cast throws if no holder is bound at the last position, so an unbound row fails
        // here, not later.
        val row = recycler.findViewHolderForAdapterPosition(chat.rows.lastIndex) as RecyclerView.ViewHolder
        // Clears the queue of started activities, so the next read returns only what the upgrade
        // button starts.
        shadowOf(app).clearNextStartedActivities()
        row.itemView.findViewById<View>(R.id.upgradeBtn).performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywall.component?.className)
        // The paywall is told it was opened from the message limit.
        assertEquals("limit", paywall.getStringExtra("open_paywall_from"))
    }
}
