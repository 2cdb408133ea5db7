/*
 * Splash activity that goes full screen and then starts the startup work. onCreate lets the window
 * extend past the screen limits and into short-edge cutouts, and it hides the system bars with
 * whichever API the platform version supports. It then queues a StartupTask for resume, resets
 * pendingHeight and pads the root view by the system bar insets.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.billing.BillingManager
import app.chat.handlers.BaseActivity
import app.chat.handlers.StartupTask
import app.chat.media.AppSettings
import app.chat.media.pendingHeight
import app.chat.media.runOnResume
import app.chat.repo.ChatServer
import app.ui.binding.ActivitySplashBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rewardads.RewardedAdManager
import speech.input.SpeechInputRegistrar
import speech.input.TextRecognizerHelper

@AndroidEntryPoint(BaseActivity::class)
class Splash : Hilt_Splash() {

    companion object {
        const val DEFAULT_FLAG = 0

    }

    @Inject
    lateinit var prefManager: AppSettings

    @Inject
    lateinit var chatServer: ChatServer

    @Inject
    lateinit var billingProvider: BillingManager

    @Inject
    lateinit var rewardAdManager: RewardedAdManager

    @Inject
    lateinit var textRecognizerHelper: TextRecognizerHelper

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var speechInputRegistrar: SpeechInputRegistrar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Lets the window extend beyond the screen bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // On Android 11 and later the bars are hidden through the controller and reappear for a
        // moment on swipe; the controller can be null, and then the bars stay shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = binding.root.windowInsetsController
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsets.Type.systemBars())
            }
        } else {
            // Immersive full screen on devices without WindowInsetsController
            @Suppress("DEPRECATION")
            binding.root.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }
        // The task is given this activity and 0, and it runs through runOnResume rather than right
        // away.
        lifecycle.runOnResume { StartupTask(this, 0).run() }
        pendingHeight = DEFAULT_FLAG
        // Pads the root by the system bar insets so content clears any bars that are showing; the
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }

}
