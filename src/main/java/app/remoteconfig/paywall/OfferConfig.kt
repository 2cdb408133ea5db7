package app.remoteconfig.paywall

import app.paywall.OfferProductConfig

/**
 * kind "none" turns the cross-offer off; config holds its product and show limit.
 */
data class OfferConfig(
    val kind: String = "default",
    val config: OfferProductConfig = OfferProductConfig(),
)
