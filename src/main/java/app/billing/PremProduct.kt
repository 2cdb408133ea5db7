package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import java.util.Currency

/**
 * A product as the paywalls show it, made from the store's product details.
 */
data class PremProduct(
    val productId: String,
    val period: ProductPeriod,
    val price: Price,
    val currency: Currency,
    val trialDays: Int,
    val isSubscription: Boolean,
    var isDefault: Boolean = false,
) {
    data class Price(val amount: Double, val formatted: String)

    val id: String
        get() = productId

    val hasTrial: Boolean
        get() = trialDays > 0

    companion object {
        /**
         * A subscription takes the paid phase of its first offer, and a free phase before it gives
         * the trial days. Returns null for details without a price.
         */
        fun from(details: ProductDetails): PremProduct? {
            if (details.productType == BillingClient.ProductType.SUBS) {
                val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                    ?: return null
                val paid = phases.lastOrNull { it.priceAmountMicros > 0 } ?: return null
                val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
                return PremProduct(
                    productId = details.productId,
                    period = ProductPeriod.of(paid.billingPeriod),
                    price = Price(paid.priceAmountMicros / 1_000_000.0, paid.formattedPrice),
                    currency = Currency.getInstance(paid.priceCurrencyCode),
                    trialDays = trial?.let { days(it.billingPeriod) * it.billingCycleCount.coerceAtLeast(1) } ?: 0,
                    isSubscription = true,
                )
            }
            val offer = details.oneTimePurchaseOfferDetails ?: return null
            return PremProduct(
                productId = details.productId,
                period = ProductPeriod.Lifetime,
                price = Price(offer.priceAmountMicros / 1_000_000.0, offer.formattedPrice),
                currency = Currency.getInstance(offer.priceCurrencyCode),
                trialDays = 0,
                isSubscription = false,
            )
        }

        /**
         * Days in an ISO 8601 period: P3D gives 3, P1W 7, P1M 30, P1Y 365.
         */
        fun days(period: String): Int {
            val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period) ?: return 0
            val (years, months, weeks, days) = match.destructured
            return (years.toIntOrNull() ?: 0) * 365 + (months.toIntOrNull() ?: 0) * 30 +
                (weeks.toIntOrNull() ?: 0) * 7 + (days.toIntOrNull() ?: 0)
        }
    }
}
