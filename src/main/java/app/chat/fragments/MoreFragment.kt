/*
 * Menu screen where each card logs a click event and then opens something: the widget offer, About
 * Us, the privacy policy, a feedback email, a share sheet or the rate dialog. prefManager comes
 * from a Hilt entry point in onAttach, so it is ready before the feedback handler reads deviceId.
 */
package app.chat.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.dialogs.RateDialogFragment
import app.chat.media.AppSettings
import app.chat.media.capitalize
import app.chat.media.logEvent
import app.di.FragmentEntryPoint
import app.ui.binding.FragmentMainMenuBinding
import dagger.hilt.android.EntryPointAccessors
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity
import uz.yordamchi.azizbek.R

class MoreFragment : BaseSettingsFragment<FragmentMainMenuBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainMenuBinding {
        return FragmentMainMenuBinding.inflate(inflater, container, false)
    }

    lateinit var prefManager: AppSettings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        prefManager = EntryPointAccessors.fromApplication(context, FragmentEntryPoint::class.java).prefManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().widgetCard.setOnClickListener {
            logEvent("click_more_widget")
            startActivity(Intent(activity, WidgetOfferActivity::class.java))
        }
        requireBinding().aboutUsCard.setOnClickListener {
            logEvent("click_more_aboutus")
            startActivity(Intent(activity, AboutUsActivity::class.java))
        }
        requireBinding().privacyAndTermsCard.setOnClickListener {
            logEvent("click_more_privacy")
            AboutUsActivity.openPrivacyPolicy(requireContext())
        }
        requireBinding().feedbackCard.setOnClickListener {
            logEvent("click_more_feedback")
            try {
                // The body has a greeting and blank lines, then the device id, then a separator
                // line. Below the separator is one line in the form "<manufacturer passed through
                // capitalize> <model> <SDK level> v.<release>".
                val body = "Hello\n\n\n\n\n" + prefManager.deviceId + "\n------------------------------------------------------------------\nPlease do not delete below this line.\n\n" + (
					Build.MANUFACTURER
                ).capitalize() + " " + Build.MODEL + " " + Build.VERSION.SDK_INT + " v." + Build.VERSION.RELEASE
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
                    // recipient, subject and body come from the extras.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                    putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                // Any exception from building or launching the chooser is printed rather than
                // thrown, so the click cannot crash the screen.
                startActivity(Intent.createChooser(intent, resources.getString(R.string.feedback)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        requireBinding().shareAppCard.setOnClickListener {
            logEvent("click_more_shareapp")
            val context = requireContext()
            val message = resources.getString(R.string.link_app)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }
            // The chooser has a null title, and it is started from the fragment's context rather
            // than from the fragment itself.
            context.startActivity(Intent.createChooser(shareIntent, null))
        }
        requireBinding().rateUsCard.setOnClickListener {
            logEvent("click_more_rateus")
            // The dialog is shown through the parent fragment manager, the same manager this
            // fragment belongs to.
            RateDialogFragment.showRateDialog(parentFragmentManager)
        }
    }
}
