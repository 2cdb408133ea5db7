/*
 * Walks OnboardingActivity from its first page to the options page and checks what finishing it
 * does: it sets the onboarding flag and starts PaywallActivity with open_paywall_from set to
 * onboard. Each step waits until the pager sits on that index and a resumed fragment shows a
 * continue button, and only then clicks it.
 */
package org.torrinix.ai.chat

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnboardingFragment5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import testing.settings
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun walkingToTheLastPageMarksOnboardingShownAndOpensThePaywall() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.getBinding().viewPager
        // The default pages are [1, 2, 4, 5]: three pages with a continue button, then the options.
        repeat(3) { page ->
            waitUntil { pager.currentItem == page && onboarding.supportFragmentManager.fragments.any { it.isResumed && it.view?.findViewById<View>(R.id.continueBtn) != null } }
            // The last resumed fragment is taken as the page now on screen.
            val current = onboarding.supportFragmentManager.fragments.last { it.isResumed }
            current.requireView().findViewById<View>(R.id.continueBtn).performClick()
        }
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is OnboardingFragment5 && it.isResumed } }
        // The page indicator is hidden on the options page.
        assertEquals(View.GONE, onboarding.getBinding().viewPagerIndicator.visibility)
        val options = onboarding.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment5>().first()
        // Picking the option at child index 1 ends the onboarding.
        options.binding.items.getChildAt(1).performClick()
        waitUntil { onboarding.isFinishing }
        assertTrue(settings.isOnboardingShowed)
        // The paywall is the next activity the app started after onboarding closed.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, next.component?.className)
        assertEquals("onboard", next.getStringExtra("open_paywall_from"))
    }
}
