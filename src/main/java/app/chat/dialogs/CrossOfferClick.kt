/*
 * Click listener for the cross-offer sheet, which either closes it or starts the purchase, and
 * logs an event in both cases.
 */
package app.chat.dialogs

import android.view.View
import app.chat.media.logEvent

// kind 0: close, otherwise: continue to purchase
class CrossOfferClick(private val owner: CrossOfferDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                logEvent(null, "click_close_crossoffer")
                owner.dismiss()
            }
            else -> {
                logEvent(null, "click_continue_crossoffer")
                // Starts the purchase for the offer's product id from the host activity.
                owner.billingManager.launchBillingFlow(owner.requireActivity(), owner.crossOfferId)
            }
        }
    }
}
