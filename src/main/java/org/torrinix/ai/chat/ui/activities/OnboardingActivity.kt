/*
 * Builds the first-run pager from the remote-config list pageTypes, turning types into fragment
 * classes until the first 5. Swiping is off, so pages advance only when a fragment posts a
 * NEXT_PAGE result, handled by OnboardingPageCallback with the pager, the last index of pageTypes
 * and this activity. Each page selection writes a 1-based step into the view model and then runs
 * TargetAction with index 14.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingManager
import app.chat.handlers.BaseActivity
import app.chat.handlers.BindingFactory
import app.chat.handlers.OnboardingPageCallback
import app.chat.handlers.OnboardingPagerAdapter
import app.chat.media.AppSettings
import app.config.RemoteConfigLoader
import app.onboarding.BaseOnboardingFragment
import app.onboarding.OnboardingFragment3
import app.onboarding.OnboardingFragment4
import app.onboarding.OnboardingViewModel
import app.ui.binding.OnboardingBinding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The first-run pages, from remote config "onboarding_screens". A type 5 page, the option page, is
 * added only when the pager reaches it.
 */
@AndroidEntryPoint(BaseActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {

    @Inject
    lateinit var prefManager: AppSettings

    @Inject
    lateinit var billingProvider: BillingManager

    private val onboardingBinding: OnboardingBinding by lazy { BindingFactory(this, 3).invoke() as OnboardingBinding }

    /**
     * Read when the activity is constructed, before onCreate; the full list, including any 5 and
     * what follows it, still sets lastIndex.
     */
    val pageTypes: List<Int> = RemoteConfigLoader.loadAppConfig().onboardingNums

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var pagerAdapter: OnboardingPagerAdapter

    private val viewModel: OnboardingViewModel by viewModels()

    fun getBinding(): OnboardingBinding = onboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onboardingBinding.root)
        val pages = ArrayList<Class<*>>()
        for (type in pageTypes) {
            // Example: [1, 4, 5, 3] gives two pages (Fragment3, Fragment4); the 3 after the 5 is
            // never reached, yet lastIndex is 3.
            if (type == 5) break
            // Any type other than 4 maps to OnboardingFragment3.
            pages.add(if (type == 4) OnboardingFragment4::class.java else OnboardingFragment3::class.java)
        }
        pagerAdapter = OnboardingPagerAdapter(this, pages)
        onboardingBinding.viewPager.adapter = pagerAdapter
        onboardingBinding.viewPager.isUserInputEnabled = false
        onboardingBinding.viewPagerIndicator.setViewPager2(onboardingBinding.viewPager)
        onboardingBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are 0-based and steps 1-based: page 0 is step 1.
                viewModel.step = position + 1
                TargetAction(viewModel, 14).invoke()
            }
        })
        // Registered with this activity as owner, so results arrive only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(
            BaseOnboardingFragment.NEXT_PAGE, this, OnboardingPageCallback(onboardingBinding.viewPager, pageTypes.lastIndex, this)
        )
    }
}
