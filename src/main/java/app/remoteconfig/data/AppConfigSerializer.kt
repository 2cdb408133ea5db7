/*
 * Converts AppConfig to and from kotlinx.serialization formats using four elements at indices 0 to
 * 3: paywall, offer, daily_messages_free_limit and onboarding_screens. deserialize asks the
 * decoder for element indices until it reports -1, decodes each element and sets bit 1 shl index
 * in seenMask. The mask and the raw values then go to AppConfig's mask constructor, which puts in
 * defaults for elements never seen. serialize always writes all four elements in index order.
 */
package app.remoteconfig.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object AppConfigSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.remoteconfig.data.AppConfig> {
    /**
     * The addElement order fixes the indices that deserialize, serialize and the mask bits rely
     * on, so reordering the calls sends values to the wrong fields.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.AppConfig", this, 4).also {
        it.addElement("paywall")
        it.addElement("offer")
        it.addElement("daily_messages_free_limit")
        it.addElement("onboarding_screens")
    }
    /**
     * Slot 3 of AppConfig.childSerializers is the only non-null slot, so the !! holds.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(app.remoteconfig.paywall.PaywallConfigSerializer, app.remoteconfig.paywall.OfferConfigSerializer, Int.serializer(), app.remoteconfig.data.AppConfig.childSerializers[3]!!)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.remoteconfig.data.AppConfig {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        val localChildSers = app.remoteconfig.data.AppConfig.childSerializers
        var seenMask = 0
        var paywallConfig: app.remoteconfig.paywall.PaywallConfig? = null
        var offerConfig: app.remoteconfig.paywall.OfferConfig? = null
        // This 0 is never used, because without bit 0x4 the constructor puts in 3.
        var dailyFreeMessages = 0
        var onboardingNums: List<Int>? = null
        var readAll = false
        loop@ while (readAll == false) {
            val i = input.decodeElementIndex(serialDesc)
            // Any index other than -1 to 3 ends decoding with UnknownFieldException.
            when (i) {
                -1 -> readAll = true
                0 -> {
                    val t = input.decodeSerializableElement(serialDesc, 0, app.remoteconfig.paywall.PaywallConfigSerializer, paywallConfig)
                    // If the decoder yields index 0 again, the later value replaces the earlier
                    // one and the same bit is set again.
                    paywallConfig = t
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    val t = input.decodeSerializableElement(serialDesc, 1, app.remoteconfig.paywall.OfferConfigSerializer, offerConfig)
                    offerConfig = t
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    val t = input.decodeIntElement(serialDesc, 2)
                    dailyFreeMessages = t
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    // The child serializer is typed KSerializer<*>, so the result needs an
                    // unchecked cast.
                    val t = input.decodeSerializableElement(serialDesc, 3, localChildSers[3]!!, onboardingNums) as List<Int>
                    onboardingNums = t
                    seenMask = seenMask or 0x8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(serialDesc)
        // Example: input holding only daily_messages_free_limit 5 gives mask 4 and
        // AppConfig(PaywallConfig(), OfferConfig(), 5, [1, 2, 4, 5]).
        return app.remoteconfig.data.AppConfig(seenMask, paywallConfig, offerConfig, dailyFreeMessages, onboardingNums)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.remoteconfig.data.AppConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, app.remoteconfig.paywall.PaywallConfigSerializer, value.paywallConfig)
        output.encodeSerializableElement(descriptor, 1, app.remoteconfig.paywall.OfferConfigSerializer, value.offerConfig)
        output.encodeIntElement(descriptor, 2, value.dailyFreeMessages)
        output.encodeSerializableElement(descriptor, 3, app.remoteconfig.data.AppConfig.childSerializers[3] as kotlinx.serialization.KSerializer<List<Int>>, value.onboardingNums)
        output.endStructure(descriptor)
    }
}
