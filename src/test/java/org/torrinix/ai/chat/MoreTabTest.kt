/*
 * Checks entry points outside the chat: the device id line on AboutUsActivity, the 4x1 home
 * widget, and the items on MainActivity's More tab. Each test clicks a view and then reads what
 * the app passed on, either the clipboard contents or the next intent recorded by the
 * application's shadow. The More test moves the pager to page 1 and waits for a resumed
 * MoreFragment before it clicks anything.
 */
package org.torrinix.ai.chat

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.chat.dialogs.RateDialogFragment
import app.chat.fragments.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity
import org.torrinix.ai.chat.ui.widget.Widget4x1
import testing.settings
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aboutUsCopiesTheDeviceId() {
        // Set before the activity is built, so the screen shows this value and copies it.
        settings.deviceId = "device-42"
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("device-42", about.binding.deviceId.text.toString())
        about.binding.deviceId.performClick()
        // The !! calls fail the test if the clipboard service or its clip is missing.
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("device-42", clip.getItemAt(0).text.toString())
    }

    @Test
    fun widgetOpensAFreshChat() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The Robolectric shadow creates a widget instance from the Widget4x1 provider and the
        // widget_4x1 layout, then returns its id.
        val id = widgets.createWidget(Widget4x1::class.java, R.layout.widget_4x1)
        // Clicking the frame must start ChatActivity with action_widget_chat as its action.
        widgets.getViewFor(id).findViewById<View>(R.id.widgetFrame).performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("action_widget_chat", chat.action)
    }

    @Test
    fun moreItemsStartWhatTheyName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 of the pager holds the More tab; the wait that follows lets its fragment reach
        // the resumed state.
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        waitUntil { main.supportFragmentManager.fragments.any { it is MoreFragment && it.isResumed } }
        val more = main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first().requireView()
        // Each call pops the next started intent, so the assertions must run in the same order as
        // the clicks.
        fun click(id: Int): Intent {
            more.findViewById<View>(id).performClick()
            return shadowOf(app).nextStartedActivity
        }
        assertEquals(WidgetOfferActivity::class.java.name, click(R.id.widget).component?.className)
        assertEquals(AboutUsActivity::class.java.name, click(R.id.aboutUs).component?.className)
        // Privacy and terms opens a plain ACTION_VIEW intent rather than an activity of the app.
        assertEquals(Intent.ACTION_VIEW, click(R.id.privacyAndTerms).action)
        // Feedback and share start a wrapping intent, and the intent that does the work is carried
        // in its EXTRA_INTENT extra.
        val feedback = click(R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // The feedback message text must contain the current device id.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT)!!.contains(settings.deviceId))
        val share = click(R.id.shareApp).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(app.getString(R.string.link_app), share.getStringExtra(Intent.EXTRA_TEXT))
        // Rate us shows a dialog rather than starting an activity, so the pending transactions are
        // run before the dialog is looked up by tag.
        more.findViewById<View>(R.id.rateUs).performClick()
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(main.supportFragmentManager.findFragmentByTag("rate_dialog") is RateDialogFragment)
    }
}
