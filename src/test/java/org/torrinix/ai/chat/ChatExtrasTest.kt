/*
 * Checks ChatActivity and MainActivity features beyond plain chatting: the menu's colour and sound
 * switches, speaking a new answer, and exporting a chat as a JPEG share. It also covers sharing an
 * empty reopened chat and the rate dialog's exit and rate choices. send types into the input,
 * clicks send and waits until the last row is a finished reply. chooseFromMenu opens the popup
 * menu, taps a row and runs the main looper past the menu's close. The settings object from the
 * testing package carries each choice the tests assert on.
 */
package org.torrinix.ai.chat

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.dialogs.RateDialogFragment
import app.chat.model.MessageType
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import testing.ChatServerStandIn
import testing.releaseFileProviderRoots
import testing.settings
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatExtrasTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun standIn() {
        ChatServerStandIn.ensureRunning()
    }

    @After
    fun releaseProcessState() = releaseFileProviderRoots()

    private fun openChat() = Robolectric.buildActivity(ChatActivity::class.java).setup().get()

    private fun ChatActivity.send(text: String) {
        binding.inputLayout.input.setText(text)
        binding.inputLayout.sendButton.performClick()
        // Waits for not busy and for the last row to be a Message that is not the user's, so a
        // reply has arrived and no error or upgrade row came last.
        waitUntil { !getChatViewModel().busy && getChatViewModel().messages.last().type == MessageType.Message && !getChatViewModel().messages.last().isUser }
    }

    /** Taps a row of the chat menu and lets its 250 ms close run. */
    private fun ChatActivity.chooseFromMenu(row: Int) {
        binding.moreButton.performClick()
        // latestPopupWindow is the menu the click opened; the row id picks the switch.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(row).performClick()
        // 300 ms covers the 250 ms close with 50 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun menuSwitchesStoreTheSettingAndRefreshTheList() {
        val chat = openChat()
        chat.send("colour me")
        // Read after a send, so the list has rows for the switch to refresh.
        val wasColor = settings.isColor
        var refreshed = 0
        // Counts full-data changes; the colour switch must trigger at least one.
        chat.getMessageAdapter().registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshed++
            }
        })
        chat.chooseFromMenu(R.id.color)
        assertEquals(!wasColor, settings.isColor)
        assertTrue(refreshed > 0)
        val wasSound = settings.isSpeakEnable
        chat.chooseFromMenu(R.id.sound)
        // The sound switch must flip isSpeakEnable from its earlier value.
        assertEquals(!wasSound, settings.isSpeakEnable)
    }

    @Test
    fun soundOnSpeaksANewAnswer() {
        settings.isSpeakEnable = true
        val chat = openChat()
        chat.send("read this aloud")
        // tts is read through its Robolectric shadow; lastSpokenText stays null until speak is
        // called.
        waitUntil { shadowOf(chat.messageSpeaker.tts!!).lastSpokenText != null }
        // The spoken text is the echoed answer.
        assertEquals("read this aloud", shadowOf(chat.messageSpeaker.tts!!).lastSpokenText.trim())
    }

    @Test
    fun sharedChatIsAWrittenJpeg() {
        val chat = openChat()
        chat.send("share me")
        chat.binding.exportButton.performClick()
        var chooser: Intent? = null
        // Polls the started activities until one appears and keeps it; that chooser wraps the
        // share intent.
        waitUntil { shadowOf(app).nextStartedActivity?.also { chooser = it } != null }
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI's last segment names the file in cacheDir.
        val file = File(app.cacheDir, uri.lastPathSegment!!)
        val head = file.readBytes().take(2).map { it.toInt() and 0xFF }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the export is a JPEG.
        assertEquals(listOf(0xFF, 0xD8), head)
    }

    @Test
    fun sharingAReopenedChatWithNoRowsStillOpensTheChooser() {
        // Opens the activity with a chat_id extra; the test expects that chat to load zero rows.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("chat_id", 404L)).setup().get()
        // A non-null value shows the load has finished, even with no rows.
        waitUntil { chat.getChatViewModel().messagesLiveData.value != null }
        assertEquals(0, chat.getMessageAdapter().itemCount)
        chat.binding.exportButton.performClick()
        // The chooser must open even when there is nothing to export.
        waitUntil { shadowOf(app).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
    }

    @Test
    fun rateDialogChoicesStoreTheirPreferences() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        RateDialogFragment.showRateDialog(main.supportFragmentManager)
        main.supportFragmentManager.executePendingTransactions()
        // showRateDialog adds the dialog under the tag rate_dialog.
        var rate = main.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment
        val before = System.currentTimeMillis()
        rate.binding.exitButton.performClick()
        // Exit postpones rating by at least 23 hours: rateLaterTime must be at least the click
        // time plus 82,800,000 ms.
        assertTrue(settings.rateLaterTime >= before + 23 * 3600_000L)
        assertFalse(settings.isRated)

        RateDialogFragment.showRateDialog(main.supportFragmentManager)
        main.supportFragmentManager.executePendingTransactions()
        rate = main.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment
        // Taps the fifth child of the rating bar before rating.
        rate.binding.ratingBar.getChildAt(4).performClick()
        rate.binding.rateButton.performClick()
        assertTrue(settings.isRated)
        // Rating must start an intent whose data uses the market scheme.
        assertEquals("market", shadowOf(app).nextStartedActivity.data?.scheme)
    }
}
