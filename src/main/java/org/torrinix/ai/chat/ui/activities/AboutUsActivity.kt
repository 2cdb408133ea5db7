/*
 * Shows the about screen. It fills the device id from the settings, wires back navigation and a
 * device id tap handler, and opens the privacy policy in an external viewer.
 */
package org.torrinix.ai.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.chat.handlers.ActionClickListener2
import app.chat.handlers.BaseActivity
import app.chat.handlers.BindingFactory
import app.chat.media.AppSettings
import app.ui.binding.AboutUsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * About the app: the device id, which a tap copies, and the privacy policy.
 */
@AndroidEntryPoint(BaseActivity::class)
class AboutUsActivity : Hilt_AboutUsActivity() {

    companion object {
        private const val PRIVACY_POLICY = "https://google.com/"

        fun openPrivacyPolicy(context: Context) {
            // With no app able to open the link, startActivity throws. The exception is printed
            // and the tap does nothing.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Inject
    lateinit var prefManager: AppSettings

    /**
     * The binding is created lazily, on its first read in onCreate's setContentView.
     */
    val binding: AboutUsBinding by lazy { BindingFactory(this, 0).invoke() as AboutUsBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back goes through the dispatcher, so any registered back callbacks run just as they do
        // for the system back gesture.
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The shown id and the value given to the tap handler are both read from
        // prefManager.deviceId.
        binding.deviceId.text = prefManager.deviceId
        binding.deviceId.setOnClickListener(ActionClickListener2(this, 1, prefManager.deviceId))
        binding.privacy.setOnClickListener { openPrivacyPolicy(this) }
    }
}
