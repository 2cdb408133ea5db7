/*
 * Reads and writes OfferConfig as a structure with two elements, kind and config. Decoding accepts
 * the elements in any order and throws on an unknown element. Any element left out takes its value
 * from a default OfferConfig(). Encoding always writes both elements, kind first.
 */
package app.remoteconfig.paywall

import app.paywall.OfferProductConfig
import app.paywall.OfferProductConfigSerializer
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
object OfferConfigSerializer : GeneratedSerializer<OfferConfig> {
    /**
     * The element order set here fixes the indexes 0 for kind and 1 for config, which deserialize
     * and serialize use directly. Adding or reordering elements means changing both methods.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.OfferConfig", this, 2).apply {
        addElement("kind")
        addElement("config")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), OfferProductConfigSerializer)

    override fun deserialize(decoder: Decoder): OfferConfig {
        val input = decoder.beginStructure(descriptor)
        var kind: String? = null
        var config: OfferProductConfig? = null
        while (true) {
            // The decoder returns -1 once the structure has no more elements; any index other than
            // 0 or 1 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> kind = input.decodeStringElement(descriptor, 0)
                // The value decoded so far is passed as the previous value, so a second config
                // element is decoded with the first one available.
                1 -> config = input.decodeSerializableElement(descriptor, 1, OfferProductConfigSerializer, config)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only kind "none" gives OfferConfig("none", OfferProductConfig()).
        val defaults = OfferConfig()
        return OfferConfig(kind ?: defaults.kind, config ?: defaults.config)
    }

    override fun serialize(encoder: Encoder, value: OfferConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.kind)
        output.encodeSerializableElement(descriptor, 1, OfferProductConfigSerializer, value.config)
        output.endStructure(descriptor)
    }
}
