/*
 * Checks where the splash screen sends the app, judged from saved state. start() runs Splash
 * through setup and reads the class of the next activity the application was asked to open. Each
 * test first sets the onboarding flag, the billing preference or the free-message counters, and
 * the last test starts twice to show that the daily refill does not repeat.
 */
package org.torrinix.ai.chat

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import org.torrinix.ai.chat.ui.activities.Splash
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import testing.settings

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Opens the app and returns the screen it goes on to. */
    private fun start(): String? {
        Robolectric.buildActivity(Splash::class.java).setup()
        // This is null when Splash started nothing, and the equality check then fails on null.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, start())
    }

    @Test
    fun unpaidUserWhoSawOnboardingGetsThePaywall() {
        settings.isOnboardingShowed = true
        assertEquals(PaywallActivity::class.java.name, start())
    }

    @Test
    fun subscriberGoesToMain() {
        settings.isOnboardingShowed = true
        // commit() writes synchronously, so the flag is stored before Splash reads it.
        app.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean("has_subs", true).commit()
        assertEquals(MainActivity::class.java.name, start())
    }

    @Test
    fun freeMessagesResetOncePerDay() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // This is yesterday by day of year, for example 41 when today is 42. On the first day of
        // the year it gives 0, which still differs from today.
        settings.lastDayFreeMsg = today - 1
        settings.freeMessages = 0
        start()
        assertEquals(3, settings.freeMessages)
        assertEquals(today, settings.lastDayFreeMsg)
        // It is the same day now, so the second start must leave a count of 1 as it is rather than
        // refill it to 3.
        settings.freeMessages = 1
        start()
        assertEquals(1, settings.freeMessages)
    }
}
