/*
 * Checks the home tab's suggestions and history list and the separate history screen under
 * Robolectric. homeTab builds MainActivity and waits for its MainChatFragment to attach. History
 * rows and messages are written straight into the AppDatabase taken from the Hilt entry point, and
 * the tests then poll with waitUntil until the lists show them. Row actions are driven by handing
 * CallbackHandler a menu item and idling the main looper, which lets the rename and delete dialogs
 * appear under their tags. Results are checked either in the database or in the intent the app
 * starts.
 */
package org.torrinix.ai.chat

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.database.AppDatabase
import app.chat.fragments.MainChatFragment
import app.chat.model.ChatMessage
import app.chat.model.HistoryItem
import app.chat.model.MessageRole
import app.di.FragmentEntryPoint
import app.dispatch.CallbackHandler
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.torrinix.ai.chat.helpers.SuggestionView
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import testing.assertOnScreen
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Fetched through the Hilt entry point on every access, so the test reads and writes the
     * database that the application's component provides.
     */
    private val db: AppDatabase
        get() = EntryPointAccessors.fromApplication(app, FragmentEntryPoint::class.java).appDB()

    /**
     * A tall 4000-pixel viewport gives room for many rows to be bound at once; the recycler is
     * returned so a lookup can be chained onto it.
     */
    private fun RecyclerView.layOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return this
    }

    private fun homeTab(): MainChatFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment may attach after setup returns, so the test waits for it; first() below
        // cannot then come up empty.
        waitUntil { main.supportFragmentManager.fragments.any { it is MainChatFragment } }
        return main.supportFragmentManager.fragments.filterIsInstance<MainChatFragment>().first()
    }

    @Test
    // Text takes its real height only with the native graphics shadows.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun suggestionOpensAChatWithItsPrompt() {
        val home = homeTab()
        val suggestions = home.requireView().findViewById<SuggestionView>(R.id.suggestionLayout)
            .findViewById<RecyclerView>(R.id.suggestionRecycler)
        // The !! fails the test if the first suggestion has no bound holder.
        val first = suggestions.findViewHolderForAdapterPosition(0)!!.itemView
        assertOnScreen(first, home.requireView().findViewById(R.id.input))
        first.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The suggestion's prompt is passed to the chat as its start_content extra.
        assertEquals("Describe <topic of your choice> in detail.", chat.getStringExtra("start_content"))
    }

    /**
     * Counts the adapter's items, not the rows on screen, so no layout pass is needed.
     */
    private fun historyRows(home: MainChatFragment) =
        home.requireView().findViewById<RecyclerView>(R.id.historyRecycler).adapter!!.itemCount

    private fun chooseFromRowMenu(home: MainChatFragment, item: HistoryItem, id: Int) {
        // The PopupMenu is built only to get a Menu, so that a real MenuItem with the chosen id
        // can be handed to CallbackHandler.
        val menu = PopupMenu(home.requireContext(), home.requireView()).menu
        CallbackHandler(item, 4, home).onMenuItemClick(menu.add(0, id, 0, ""))
        // Idling runs the posted work, so the dialog's fragment is attached before the caller
        // looks it up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun renameAndDeleteChangeTheHistoryList() {
        val first = HistoryItem(1, "first chat", 0, 1, 1)
        // runBlocking makes both rows exist before the screen is built; the test then waits until
        // the list shows both.
        runBlocking {
            db.historyDao().inserts(first)
            db.historyDao().inserts(HistoryItem(2, "second chat", 0, 2, 2))
        }
        val home = homeTab()
        waitUntil { historyRows(home) == 2 }

        chooseFromRowMenu(home, first, R.id.rename)
        val rename = home.parentFragmentManager.findFragmentByTag("rename") as androidx.fragment.app.DialogFragment
        val dialog = rename.dialog as AlertDialog
        (dialog.window!!.decorView as android.view.ViewGroup).findEditText().setText("renamed chat")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the database until the new name has been stored; history(1) looks up the row
        // seeded as first.
        waitUntil { runBlocking { db.historyDao().history(1) }?.text == "renamed chat" }

        chooseFromRowMenu(home, first, R.id.delete)
        val delete = home.parentFragmentManager.findFragmentByTag("delete") as androidx.fragment.app.DialogFragment
        (delete.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list must drop to one row, and history(1) must then return null because the row is
        // gone from the database.
        waitUntil { historyRows(home) == 1 }
        assertEquals(null, runBlocking { db.historyDao().history(1) })
    }

    /**
     * Depth-first search for the first EditText. runCatching swallows the error thrown by a
     * subtree that has none, so the search moves on to the next child; a return inside it exits
     * this call with the match. If nothing is found at any depth, error throws.
     */
    private fun android.view.ViewGroup.findEditText(): EditText {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is EditText) return child
            if (child is android.view.ViewGroup) runCatching { return child.findEditText() }
        }
        error("no EditText")
    }

    @Test
    fun historyScreenOpensAChat() {
        runBlocking {
            // The history row and both messages share the chat id 7, so the history screen shows
            // one row for this chat.
            db.historyDao().inserts(HistoryItem(7, "old question", 0, 1, 1))
            db.insertMessage(ChatMessage(MessageRole.User, "old question", 7L))
            db.insertMessage(ChatMessage(MessageRole.Bot, "old answer", 7L))
        }
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = history.binding.recycler
        waitUntil { list.adapter!!.itemCount == 1 }
        // layOut gives the list bounds first, so position 0 has a holder that can be clicked.
        list.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The same two extras that ChatScreenTest uses to reopen a saved chat, here with the
        // seeded id 7.
        assertEquals(7L, chat.getLongExtra("chat_id", -1))
        assertEquals(true, chat.getBooleanExtra("is_history", false))
    }
}
