/*
 * Wraps a target object and a kind number as a no-argument function, so that one class can serve
 * as the callback for many screens and dialogs. Each call casts the target to the type its kind
 * expects, and a mismatch throws ClassCastException. Most layout kinds return an inflated view
 * binding. Kind 13 returns a SpeechInputController, and the final branch returns a BillingClient.
 * Kind 0 returns null, and the side-effect kinds return Unit. Kind 1 logs purchase analytics from
 * the paywall's selected product and then closes the paywall, first opening MainActivity when the
 * paywall was reached from onboarding or the splash screen.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.chat.dialogs.CountdownTimer
import app.chat.dialogs.CrossOfferDialog
import app.chat.dialogs.ImageActionsDialog
import app.chat.dialogs.LanguageDialog
import app.chat.dialogs.RateDialogFragment
import app.chat.dialogs.SpeechDialog
import app.chat.media.isOpenedFromOnboarding
import app.chat.media.logEvent
import app.chat.media.runOnDestroy
import app.onboarding.OnboardingViewModel
import app.paywall2.BasePaywallActivity
import app.ui.binding.ActivityPaywallBinding
import app.ui.binding.CrossOfferDialogBinding
import app.ui.binding.Paywall10Binding
import app.ui.binding.Paywall1Binding
import app.ui.binding.PaywallV2Binding
import app.ui.binding.PaywallV3Binding
import app.ui.binding.PaywallV4Binding
import app.ui.binding.RateLayoutBinding
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import java.util.Locale
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity10
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity2
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity3
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity4
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity5
import speech.input.SpeechInputController

// One function object serving several call sites; `kind` selects the behaviour.
class TargetAction(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Callers must know which type their kind yields, because the declared return type is Any?.
     */
    override fun invoke(): Any? {
        when (kind) {
        0 -> {
            val activity = target as ComponentActivity
            // This is the only kind that returns null rather than Unit or an object.
            activity.reportFullyDrawn()
            return null
        }
        1 -> {
            val activity = target as BasePaywallActivity
            val product = activity.selectedProduct
            if (product != null) {
                // The same two values go with every event logged below.
                val params = bundleOf("value" to product.price.amount, "price" to product.price.formatted)
                logEvent(params, "iap_purchase")
                if (product.hasTrial) {
                    logEvent(params, "iap_start_trial")
                } else {
                    logEvent(params, "iap_start_convert")
                }
                val key: String? = activity.getIntent().getStringExtra("open_paywall_from")
                if (key != null) {
                    // For example, a productId of "pro.weekly" with the extra "home" logs
                    // "iap_pro_weekly_home", because dots become underscores.
                    logEvent(params, "iap_" + product.productId.replace('.', '_') + "_${key}")
                }
            }
            // MainActivity is started before the finish, so leaving the paywall from onboarding or
            // splash still lands on the main screen.
            if (activity.isOpenedFromOnboarding() || activity.intent.getBooleanExtra("open_from_splash", false)) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
            // The paywall finishes even when no product is selected, in which case nothing is
            // logged.
            activity.finish()
            return Unit
        }
        2 -> {
            val activity = target as PaywallActivity
            // Each layout kind inflates with its own host's layoutInflater and does not attach the
            // binding to a parent.
            return Paywall1Binding.inflate(activity.layoutInflater)
        }
        3 -> {
            val activity = target as PaywallActivity10
            return Paywall10Binding.inflate(activity.layoutInflater)
        }
        4 -> {
            val activity = target as PaywallActivity2
            return PaywallV2Binding.inflate(activity.layoutInflater)
        }
        5 -> {
            val activity = target as PaywallActivity3
            return PaywallV3Binding.inflate(activity.layoutInflater)
        }
        6 -> {
            val activity = target as PaywallActivity4
            return PaywallV4Binding.inflate(activity.layoutInflater)
        }
        7 -> {
            val activity = target as PaywallActivity5
            return ActivityPaywallBinding.inflate(activity.layoutInflater)
        }
        8 -> {
            val dlg = target as CrossOfferDialog
            return CrossOfferDialogBinding.inflate(dlg.layoutInflater)
        }
        9 -> {
            val timer = target as CountdownTimer
            timer.cancel()
            return Unit
        }
        10 -> {
            val activity = target as AppCompatActivity

            val dialog = ImageActionsDialog()
            // A new dialog is built on each call, and the tag lets the fragment manager find it
            // again.
            dialog.show(activity.supportFragmentManager, "file_type_select")
            return Unit
        }
        11 -> {
            val dlg = target as LanguageDialog

            val selectedLocale: Locale? = dlg.selectedLocale
            // A null locale is still handed on, with a null "lang" value.
            val params = bundleOf("lang" to selectedLocale?.toLanguageTag())

            // The result reaches listeners registered for "speech_lang" on the parent's fragment
            // manager, not on this dialog's own manager.
            dlg.parentFragmentManager.setFragmentResult("speech_lang", params)
            return Unit
        }
        12 -> {
            val dialog = target as RateDialogFragment
            return RateLayoutBinding.inflate(dialog.layoutInflater)
        }
        13 -> {
            val dialog = target as SpeechDialog

            val controller = SpeechInputController(dialog.requireContext())
            // Release the recognizer when the dialog's lifecycle is destroyed.
            dialog.lifecycle.runOnDestroy(controller.recognizerHolder::destroyRecognizer)
            return controller
        }
        14 -> {
            val vm = target as OnboardingViewModel
            // The step is appended with no separator, so a currentStep() of 2 logs
            // "show_onboard_step2".
            logEvent(null, "show_onboard_step" + vm.currentStep())
            return Unit
        }
        else -> {

            val bm = target as BillingManager
            // A missing context fails here, before any builder work starts.
            val context = bm.context ?: throw IllegalArgumentException("Please provide a valid Context.")
            // The manager acts as its own purchase listener, and pending one-time purchases are
            // allowed. The client is only built here and is not connected.
            val client = BillingClient.newBuilder(context).setListener(bm)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
            return client
        }
        }
    }
}
