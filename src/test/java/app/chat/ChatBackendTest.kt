/*
 * Exercises ChatViewModel over the chat server that AppModule builds, with ChatServerStandIn
 * answering by echoing the question. The tests check that a reply streams in, is stored and
 * reloads, and that the first message makes one history entry. Refused, unreachable and cut-off
 * streams must each end in an Error row. The database, billing and settings are made once per test
 * instance and shared by every view model it builds, so a reopened model sees the same rows.
 * Free-message counting and the premium bypass are checked through settings.freeMessages and the
 * billing preference has_subs.
 */
package app.chat

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.database.AppDatabase
import app.chat.media.AppSettings
import app.chat.model.MessageType
import app.chat.repo.ChatApi
import app.di.AppModule
import chat.viewmodel.ChatViewModel
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testing.ChatServerStandIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatBackendTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db: AppDatabase = AppModule.database(app)
    private val billing = AppModule.billing(app)
    private val settings: AppSettings = AppModule.settings(app, billing)

    @Before
    fun standIn() {
        // Run before each test so the default ChatApi has a server to answer it.
        ChatServerStandIn.ensureRunning()
    }

    /**
     * Each call makes a fresh view model over the shared db, settings and billing; a test can pass
     * its own ChatApi to point the server elsewhere.
     */
    private fun viewModel(api: ChatApi = AppModule.chatApi(app)) =
        ChatViewModel(AppModule.chatServer(db, settings, billing, api), db, settings, billing, AppModule.speaker(app))

    /** Waits for the reply and for the stored rows, whose first arrival must keep the reply's row. */
    private fun ChatViewModel.send(text: String) {
        ask(text, true)
        // A user row with id 0 has not been written yet, so a non-zero id shows the stored rows
        // have reached messages.
        waitUntil { !busy && messages.any { it.isFromUser() && it.id != 0L } }
    }

    @Test
    fun sentMessageStreamsAReplyThatIsSavedAndReloads() {
        val chat = viewModel()
        chat.initChat()
        chat.send("hello there robot")
        val reply = chat.messages.last()
        // The server echoes the question, so the reply text equals what was sent.
        assertEquals("hello there robot", reply.text.trim())
        assertEquals(MessageType.Message, reply.type)
        val reopened = viewModel()
        // Setting chatId before initChat makes the new model load that chat's rows.
        reopened.chatId = chat.chatId
        reopened.initChat()
        // Two rows are expected: the question first, as a user row, then the echoed reply.
        waitUntil { reopened.messages.size == 2 }
        assertEquals(listOf("hello there robot", "hello there robot"), reopened.messages.map { it.text.trim() })
        assertTrue(reopened.messages.first().isUser)
    }

    @Test
    fun firstMessageCreatesOneHistoryEntry() {
        val chat = viewModel()
        chat.send("first question")
        chat.send("second question")
        // getHistoryList is a Flow; first() takes its current value.
        val history = runBlocking { db.historyDao().getHistoryList().first() }
        assertEquals(1, history.size)
        // After two sends there is one entry with the chat's id and the first question's text, so
        // the second message neither adds nor renames it.
        assertEquals(chat.chatId, history[0].id)
        assertEquals("first question", history[0].text)
    }

    @Test
    fun refusedStreamShowsTheErrorRow() {
        // The server does not know this device's token and refuses the stream.
        settings.chatCreated = true
        settings.deviceId = "unknown-token"
        val chat = viewModel()
        chat.send("hello")
        // The refusal must show as an Error row, not as an exception or an empty reply.
        assertEquals(MessageType.Error, chat.messages.last().type)
    }

    @Test
    fun brokenStreamShowsTheErrorRow() {
        // Port 1 on localhost is expected to have no listener, so the connection fails before any
        // stream starts.
        val unreachable = Retrofit.Builder().baseUrl("http://localhost:1/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ChatApi::class.java)
        val chat = viewModel(unreachable)
        chat.send("hello")
        assertEquals(MessageType.Error, chat.messages.last().type)
    }

    @Test
    fun streamCutMidAnswerShowsTheErrorRow() {
        // A server that promises 1000 bytes, sends one word and hangs up.
        val server = ServerSocket(0)
        // Serves one connection on a background thread: it reads header lines up to the blank
        // line, takes Content-Length (0 if absent), drains that many body characters, then
        // answers.
        thread {
            server.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                val length = generateSequence { request.readLine() }.takeWhile { it.isNotEmpty() }
                    .firstOrNull { it.startsWith("Content-Length", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                repeat(length) { request.read() }
                // Declares 1000 bytes but writes one JSON line carrying the token "half "; use
                // then closes the socket, so the client sees the body end early.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n{\"token\":\"half \"}\n".toByteArray())
            }
        }
        settings.chatCreated = true
        val cutting = Retrofit.Builder().baseUrl("http://localhost:${server.localPort}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ChatApi::class.java)
        val chat = viewModel(cutting)
        chat.send("hello")
        // Closed after send returns; the single accept is done by then, so this only frees the
        // port.
        server.close()
        assertEquals(MessageType.Error, chat.messages.last().type)
    }

    @Test
    fun onlyTheStreamsLastMessageIsFinished() {
        val chat = viewModel()
        chat.send("open a chat")
        val server = AppModule.chatServer(db, settings, billing, AppModule.chatApi(app))
        // Calls streamData on a second server over the same db and settings and collects every
        // emitted message with toList.
        val replies = runBlocking { server.streamData(chat.chatId, "two words", "").toList() }
        assertEquals("two words", replies.last().text.trim())
        // The first message must not be finished while the last is, which also proves "two words"
        // arrives as at least two messages.
        assertTrue(replies.last().isFinished)
        assertFalse(replies.first().isFinished)
    }

    @Test
    fun eachReplyTakesOneFreeMessageAndTheLimitShowsTheUpgradeRow() {
        // Starting from 2, each reply takes one, 2 → 1 → 0, and the reply that reaches 0 is
        // followed by an Upgrade row as the last message.
        settings.freeMessages = 2
        val chat = viewModel()
        chat.send("one")
        assertEquals(1, settings.freeMessages)
        chat.send("two")
        assertEquals(0, settings.freeMessages)
        assertEquals(MessageType.Upgrade, chat.messages.last().type)
        // At 0 the third send leaves the count at 0, not negative, and again ends with the Upgrade
        // row.
        chat.send("three")
        assertEquals(0, settings.freeMessages)
        assertEquals(MessageType.Upgrade, chat.messages.last().type)
    }

    @Test
    fun premiumUserUsesNoFreeMessages() {
        settings.freeMessages = 1
        // commit writes has_subs synchronously before the model is built, so billing reads the
        // user as subscribed.
        app.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean("has_subs", true).commit()
        val chat = viewModel()
        chat.send("one")
        chat.send("two")
        // Both replies arrive while freeMessages stays at 1, so a subscriber's messages are not
        // counted.
        assertEquals(1, settings.freeMessages)
        assertEquals("two", chat.messages.last().text.trim())
    }
}
