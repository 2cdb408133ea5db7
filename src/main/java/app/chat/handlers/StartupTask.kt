/*
 * Drives the splash screen in two posted steps, and also opens the paywall from chat. Step 0 runs
 * AppInitializer only when StartupFlag.started flips from false to true. It also resets the daily
 * free-message and reward counters when the day changes, records the open time, preloads a
 * rewarded ad and fades the logo in over 2 s. It then posts step 1, which picks onboarding, the
 * main screen or the paywall and finishes the splash.
 */
package app.chat.handlers

import android.content.Intent
import android.view.animation.AccelerateInterpolator
import app.config.ActionHandler
import app.config.RemoteConfigLoader
import java.util.Calendar
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import org.torrinix.ai.chat.ui.activities.Splash
import app.chat.media.launchPaywall
import util.StartupFlag

/**
 * kind selects the step. 0 runs splash startup, 1 routes after the logo animation, and any other
 * value opens the paywall. Each branch casts activity, so the activity type must match kind.
 */
class StartupTask(private val activity: BaseActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val splash = activity as Splash
                val applicationContext = splash.applicationContext
                val initializer = AppInitializer(splash, applicationContext)
                // compareAndSet lets only one caller flip started from false to true, so repeated
                // or concurrent splash starts cannot run the initializer again while the flag
                // stays true.
                if (StartupFlag.started.compareAndSet(false, true)) {
                    initializer.invoke()
                }
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                // Reset the daily counters once per day
                if (splash.prefManager.lastDayFreeMsg != today) {
                    val minFreeCount = RemoteConfigLoader.loadAppConfig().dailyFreeMessages
                    splash.prefManager.freeMessages = minFreeCount
                    splash.prefManager.lastDayFreeMsg = today
                }
                if (splash.prefManager.lastDayReward != today) {
                    // Rewards reset to a fixed 3 per day, independent of the remote config.
                    splash.prefManager.rewardCount = 3
                    splash.prefManager.lastDayReward = today
                }
                splash.prefManager.appLastOpenTime = System.currentTimeMillis()
                splash.rewardAdManager.loadAd()
                splash.binding.logo.animate()
                        .alpha(1.0f)
                        .setDuration(2000L)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
                // The 2000 ms delay matches the fade duration, so routing starts as the logo
                // reaches full opacity.
                splash.binding.root.postDelayed(StartupTask(splash, 1), 2000L)
            }
            1 -> {
                val splash = activity as Splash
                if (!splash.prefManager.isOnboardingShowed) {
                    splash.startActivity(Intent(splash, OnboardingActivity::class.java))
                } else {
                    val billingProvider = splash.billingProvider
                    if (billingProvider.hasSubscriptions()) {
                        splash.startActivity(Intent(splash, MainActivity::class.java))
                    } else {
                        launchPaywall(splash, ActionHandler(12))
                    }
                }
                // Finishing in every branch removes the splash, so Back from the next screen does
                // not return to it.
                splash.finish()
            }
            else -> {
                val chatActivity = activity as ChatActivity
                launchPaywall(chatActivity, ActionHandler(7))
            }
        }
    }
}
