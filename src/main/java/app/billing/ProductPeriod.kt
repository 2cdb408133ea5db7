package app.billing

import uz.yordamchi.azizbek.R

/**
 * Ordered from the shortest period; Lifetime is a one-time purchase.
 */
enum class ProductPeriod {
    Week, Month, Month3, Month6, Year, Lifetime;

    fun labelResId(): Int = when (this) {
        Week -> R.string.week
        Month -> R.string.month
        Month3 -> R.string.months_3
        Month6 -> R.string.months_6
        Year -> R.string.year
        Lifetime -> R.string.lifetime
    }

    fun stringResId(): Int = when (this) {
        Week -> R.string.weekly
        Month -> R.string.monthly
        Month3 -> R.string.every_3_months
        Month6 -> R.string.every_6_months
        Year -> R.string.annually
        Lifetime -> R.string.billed_once
    }

    companion object {
        /**
         * An ISO 8601 billing period such as P1W, P1M, P3M, P6M or P1Y; anything else is Lifetime.
         */
        fun of(billingPeriod: String?): ProductPeriod = when (billingPeriod) {
            "P1W", "P7D" -> Week
            "P1M", "P4W" -> Month
            "P3M" -> Month3
            "P6M" -> Month6
            "P1Y", "P12M" -> Year
            else -> Lifetime
        }
    }
}
