/*
 * Click listener for paywall buttons, where kind chooses the action. Kinds 0 and 1 open a fixed
 * web address, 2 checks premium and reports the result through a PaywallCallback of kind 1, 3
 * shows the cross offer, and any other value starts billing for the selected product.
 */
package app.paywall2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.chat.media.logEvent

internal class PaywallClickListener(
    private val activity: BasePaywallActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // If no activity can handle the view intent, the exception is printed and the
                // click does nothing.
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/"))
                    )
                } catch (th: Exception) {
                    th.printStackTrace()
                }
            }

            1 -> {
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/"))
                    )
                } catch (th: Exception) {
                    th.printStackTrace()
                }
            }

            // restore
            2 -> {
                activity.billingProvider.checkPremium(PaywallCallback(activity, 1))
            }

            // click cross
            3 -> {
                // Bundle(0) is an empty bundle with zero initial capacity.
                logEvent(Bundle(0), "click_paywall_close")
                activity.showCrossOffer()
            }

            // try continue
            else -> {
                // With no selected product nothing happens. Otherwise a generic event is logged,
                // plus one with dots replaced, so id a.b logs click_paywall_con_a_b.
                activity.selectedProduct?.let { prem ->
                    val pr = prem.productId
                    activity.billingProvider.launchBillingFlow(
                        activity, pr
                    )
                    logEvent(null, "click_paywall_continue")
                    logEvent(null, "click_paywall_con_" + pr.replace('.', '_'))
                }
            }
        }
    }
}
