package app.remoteconfig.paywall

import app.paywall.PaywallProductConfig

/**
 * kind names the paywall screen (v2, v3, v4, v5, v10; anything else is the first one) and paywall
 * its products.
 */
data class PaywallConfig(
    val kind: String = "v1",
    val paywall: PaywallProductConfig = PaywallProductConfig(),
)
