/*
 * Reads and writes PaywallConfig as a structure with two elements, kind and paywall, kept at
 * indexes 0 and 1. Decoding collects whichever elements appear, in any order, and rejects unknown
 * ones. It fills any missing element from a default PaywallConfig(). Encoding always writes both.
 */
package app.remoteconfig.paywall

import app.paywall.PaywallProductConfig
import app.paywall.PaywallProductConfigSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaywallConfigSerializer : GeneratedSerializer<PaywallConfig> {
    /**
     * The indexes used below depend on this order: kind is element 0 and paywall is element 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.PaywallConfig", this, 2).apply {
        addElement("kind")
        addElement("paywall")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), PaywallProductConfigSerializer)

    override fun deserialize(decoder: Decoder): PaywallConfig {
        val input = decoder.beginStructure(descriptor)
        var kind: String? = null
        var paywall: PaywallProductConfig? = null
        while (true) {
            // -1 marks the end of the structure and stops the loop; any other unexpected index
            // throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> kind = input.decodeStringElement(descriptor, 0)
                // The paywall decoded so far is handed back as the previous value if the element
                // appears again.
                1 -> paywall = input.decodeSerializableElement(descriptor, 1, PaywallProductConfigSerializer, paywall)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only a paywall element gets kind "v1", the constructor default, so
        // the first paywall screen is chosen.
        val defaults = PaywallConfig()
        return PaywallConfig(kind ?: defaults.kind, paywall ?: defaults.paywall)
    }

    override fun serialize(encoder: Encoder, value: PaywallConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.kind)
        output.encodeSerializableElement(descriptor, 1, PaywallProductConfigSerializer, value.paywall)
        output.endStructure(descriptor)
    }
}
