/*
 * Full-screen upsell dialog that shows a countdown, animates icons, loads a product price and
 * offers one purchase button for crossOfferId, labelled with cta. Every way of closing ends in
 * dismiss: the close button, a finished billing flow or the ad-removal signal. onDismiss then
 * finishes the host activity.
 */
package app.chat.dialogs

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import ads.AdRemovalObserver
import app.billing.BillingManager
import app.chat.media.AppSettings
import app.chat.media.logEvent
import app.chat.media.runOnDestroy
import app.fragment.args.argument
import app.ui.binding.CrossOfferDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.time.Duration.Companion.hours

@AndroidEntryPoint(BaseAlertDialogFragment::class)
class CrossOfferDialog : Hilt_CrossOfferDialog() {
	
	companion object
	
	internal val binding by lazy {
		CrossOfferDialogBinding.inflate(layoutInflater)
	}
	
	var crossOfferId: String by argument<String>()
	var cta: String by argument<String>()
	
	@Inject lateinit var billingManager: BillingManager
	@Inject lateinit var prefManager: AppSettings
	
	override fun onResume() {
		dialog?.window?.setDimAmount(0.9f)
		super.onResume()
	}
	
	override fun onBuildDialog(builder: AlertDialogBuilder) {
		logEvent("show_crossoffer")
		builder.setView(binding.root)
		
		// Counts down what is left of 8 hours since the stored time, but at least 1 hour.
		CountdownTimer(this,
			max(8.hours.inWholeMilliseconds - (System.currentTimeMillis() - prefManager.appLastOpenTime), 1.hours.inWholeMilliseconds)
		).run {
			// Worked example: a last open 3 hours ago leaves 5 hours; 10 hours ago gives minus 2
			// hours, so the 1 hour floor is used.
			start()
			// Cancelling on destroy keeps the timer from ticking after the dialog is gone.
			lifecycle.runOnDestroy { cancel() }
		}
		
		// Both coroutines run in the dialog's lifecycleScope and are cancelled with it.
		lifecycleScope.launch { animateIcons() }
		lifecycleScope.launch { loadProductPrice() }
		
		binding.close.setOnClickListener {
			dismiss()
		}
		binding.upgradeBtn.text = cta
		binding.upgradeBtn.setOnClickListener {
			logEvent("click_cta", "source" to (crossOfferId ?: "none"))
			billingManager.launchBillingFlow(requireActivity(), crossOfferId) {
				dismiss()
			}
		}
		
		AdRemovalObserver(this, "removeAd") {
			dismiss()
		}
	}
	
	override fun onDismiss(dialog: DialogInterface) {
		requireActivity().finish()
		super.onDismiss(dialog)
	}
	
	/**
	 * Suspends until the press animation (90% scale, half alpha) reaches its end action.
	 */
	internal suspend fun animatePressAndWait(view: AppCompatImageView) {
		suspendCancellableCoroutine<Unit> { cont ->
			view.animate()
				.scaleX(0.9f)
				.scaleY(0.9f)
				.alpha(0.5f)
				.withEndAction {
					cont.resume(Unit)
				}
				.start()
		}
	}
}
