/*
 * Queries subscription purchases and falls back to one-time purchases, then passes the manager to
 * the callback on the main thread.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckPremiumCoroutine(
    private val onResult: (BillingManager) -> Unit,
    private val provider: BillingManager
) {


    suspend fun run() {
        provider.queryPurchases(BillingClient.ProductType.SUBS)

        // One-time purchases are queried only when hasSubscriptions reports none.
        if (!provider.hasSubscriptions())
            provider.queryPurchases(BillingClient.ProductType.INAPP)

        withContext(Dispatchers.Main) {
            onResult(provider)
        }
    }
}
