/*
 * Holds remote configuration with a default for each field, plus the shared Json settings and the
 * list serializer that AppConfigSerializer reads. Decoding fills absent fields through the
 * seenMask constructor.
 */
package app.remoteconfig.data

import app.remoteconfig.paywall.OfferConfig
import app.remoteconfig.paywall.PaywallConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Example: seenMask 4 with dailyFreeMessages 10 yields PaywallConfig(), OfferConfig(), 10 and [1,
 * 2, 4, 5].
 */
data class AppConfig (
    val paywallConfig: PaywallConfig = PaywallConfig(),
    val offerConfig: OfferConfig = OfferConfig(),
    @SerialName("daily_messages_free_limit") val dailyFreeMessages: Int = 3,
    @SerialName("onboarding_screens") val onboardingNums: List<Int> = listOf(1, 2, 4, 5),
) {
    // Uses the default for every field whose bit is not set in seenMask.
    constructor(seenMask: Int, paywallConfig: PaywallConfig?, offerConfig: OfferConfig?, dailyFreeMessages: Int, onboardingNums: List<Int>?) : this(
        if ((seenMask and 1) == 0) PaywallConfig() else paywallConfig!!,
        if ((seenMask and 2) == 0) OfferConfig() else offerConfig!!,
        if ((seenMask and 4) == 0) 3 else dailyFreeMessages,
        if ((seenMask and 8) == 0) listOf(1, 2, 4, 5) else onboardingNums!!,
    )

    companion object {
        // Indexed by element position; only slot 3 is filled, and AppConfigSerializer reads it
        // with !!.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, ListSerializer(Int.serializer()))

        @JvmField
        val jsonFormat: Json = Json {
            // Keys in the input that match no element are skipped instead of failing decoding.
            ignoreUnknownKeys = true
        }
    }
}
