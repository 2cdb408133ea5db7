/*
 * Moves through onboarding when a page fragment posts its result. On the page equal to index, it
 * marks onboarding as shown and opens the main screen or the paywall, depending on subscriptions.
 * It then stores the remote daily free message count and finishes the activity. On other pages it
 * may first append the paywall fragment, then advances the pager by one through a posted runnable.
 */
package app.chat.handlers

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import app.chat.media.launchPaywall
import app.config.ActionHandler
import app.config.RemoteConfigLoader
import app.onboarding.OnboardingFragment5
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import android.content.Intent

/**
 * onFragmentResult() expects a ViewPager2 and an OnboardingActivity.
 */
class OnboardingPageCallback(private val viewPager: Any, val index: Int, private val activity: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val pager = viewPager as ViewPager2
        val onboardingActivity = activity as OnboardingActivity
        val currentPage = pager.currentItem
        // The indicator fades to full opacity over 500 ms on every result, including results where
        // the paywall branch below hides it.
        onboardingActivity.getBinding().viewPagerIndicator.animate().setInterpolator(LinearInterpolator()).setDuration(500).alpha(1f).start()
        // Only equality with index, not the adapter's item count, decides that onboarding is over.
        if (currentPage == index) {
            onboardingActivity.prefManager.isOnboardingShowed = true
            if (onboardingActivity.billingProvider.hasSubscriptions()) {
                onboardingActivity.startActivity(Intent(onboardingActivity, MainActivity::class.java))
            } else {
                launchPaywall(onboardingActivity, ActionHandler(11))
            }
            // The count is stored on both paths, after the next screen starts and before finish.
            val freeMessages = RemoteConfigLoader.loadAppConfig().dailyFreeMessages
            onboardingActivity.prefManager.freeMessages = freeMessages
            onboardingActivity.finish()
        } else {
            // A page type of 5 after the current page marks the paywall. pageTypes must have an
            // entry at currentPage + 1, or the lookup throws.
            val isPaywallPage = onboardingActivity.pageTypes[currentPage + 1] == 5
            if (isPaywallPage) {
                onboardingActivity.getBinding().viewPagerIndicator.visibility = View.GONE
                (onboardingActivity.pagerAdapter.fragmentClasses as MutableCollection<Class<*>>).add(OnboardingFragment5::class.java)
                // Reports the insertion at the last position, so ViewPager2 knows about the new
                // page before the pager moves to it.
                onboardingActivity.pagerAdapter.notifyItemInserted(onboardingActivity.pagerAdapter.itemCount - 1)
            }
            // Posting runs the page change on a later pass of the main loop. DeferredAction kind 0
            // then moves to currentPage + 1.
            pager.post(DeferredAction(currentPage, 0, pager))
        }
    }
}
