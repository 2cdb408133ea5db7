package app.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a purchase of the single product productId from the given activity. The argument checks
 * throw, but client and service failures are only reported by the billing library through the
 * purchases listener, so the caller gets no result value.
 */
internal class StartSubscriptionCoroutine(
        private val provider: BillingManager,
        private val productId: String,
        private val activity: Activity
    ) {
    suspend fun invokeSuspend() {
        val productIds: List<String> = listOf<String>(productId)
        val premProductResult =
            withContext(Dispatchers.IO) { SkuDetailsCoroutine(productIds, provider).run() }
        // Returns silently when nothing is loaded or no loaded product matches productId.
        if (!premProductResult.hasProducts) {
            return
        }
        val productDetails = premProductResult.products.find { it.productId == productId }
            ?: return
        val offers = productDetails.subscriptionOfferDetails
        // Only the first offer is used. A null or empty offer list gives null here, which leads to
        // the throw below.
        val offerToken = if (offers != null) (offers.getOrNull(0)?.offerToken) else null

        // Product details params for the purchase flow
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(productDetails)
        // The first subscription offer's token is the offer bought. A product with no subscription
        // offer, or an empty first token, always throws here, even when it has a one-time offer.
        val token = offerToken ?: ""
        if (TextUtils.isEmpty(token)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        paramsBuilder.setOfferToken(token)
        val productDetailsParamsList = listOf(paramsBuilder.build())
        val billingClient = provider.billingClient
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
        billingClient.launchBillingFlow(activity, flowParams)
    }
}
