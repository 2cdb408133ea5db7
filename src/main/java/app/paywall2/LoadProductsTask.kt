/*
 * Loads the paywall's product list and its trial product through billingProvider. It then either
 * reports an empty list or binds the product cards and wires the continue button.
 */
package app.paywall2

import android.view.View
import app.chat.media.logEvent
import android.widget.Toast

internal suspend fun loadProducts(
    activity: BasePaywallActivity
) {
    activity.apply {
        val products = billingProvider.loadPremProducts(
            paywallState.getProductIds()
        )
        this@apply.products = products
        val trialProducts = billingProvider.loadPremProducts(
            listOf(paywallState.trial.id)
        )
        // defaultProduct stays null when the trial id yields no product.
        this@apply.defaultProduct = trialProducts.firstOrNull()
        progressIndicator.visibility = View.GONE
        // Only the main list decides the error path, and the progress indicator is hidden either
        // way.
        if (this@apply.products.isEmpty()) {
            Toast.makeText(
                this@apply,
                "An error has occurred", Toast.LENGTH_SHORT
            ).show()
            logEvent(null, "app_paywall_emptylist_error")
            return
        }
        bindProductCards()
        saveCard.setOnClickListener(
            PaywallClickListener(this@apply, 4)
        )
        val root = binding.root
        // One second later, a DelayedActionRunnable of kind 0 runs on the root view.
        root.postDelayed(
            DelayedActionRunnable(this@apply, 0), 1000
        )
    }
}
