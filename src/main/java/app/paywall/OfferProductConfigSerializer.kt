/*
 * Converts OfferProductConfig to and from kotlinx.serialization's structured form, with two
 * elements: products and show_offer_limit. deserialize asks the decoder for element indexes until
 * it reports done. It stores each value it reads and sets one bit per element seen, then passes
 * that mask to the OfferProductConfig constructor together with the values. serialize writes both
 * elements on every call, taking the list serializer from OfferProductConfig's companion.
 */
package app.paywall

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.remoteconfig.data.Product

@OptIn(InternalSerializationApi::class)
object OfferProductConfigSerializer : GeneratedSerializer<OfferProductConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.product_config.OfferProductConfig", this, 2).apply {
            addElement("products")
            addElement("show_offer_limit")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OfferProductConfig.childSerializers[0],
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): OfferProductConfig {
        val descriptor = OfferProductConfigSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        var bitMask = 0
        var decodeIndex: Int
        var readIndex = true
        var products: List<Product>? = null
        // Stays 0 when the key is absent; bit 2 of the mask then stays clear.
        var showOfferLimit: Int = 0

        val childSerializers = OfferProductConfig.childSerializers
        while (readIndex) {
            decodeIndex = composite.decodeElementIndex(descriptor)
            when (decodeIndex) {
                -1 -> {
                    readIndex = false
                }
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    products = (composite.decodeSerializableElement(descriptor, 0, childSerializers[0], products) as List<Product>?)
                    bitMask = bitMask or 1
                }
                1 -> {
                    showOfferLimit = composite.decodeIntElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        composite.endStructure(descriptor)

        // The constructor takes (mask, limit, products), which is not element order; check
        // argument positions when adding a field.
        return OfferProductConfig(
            bitMask,
            showOfferLimit,
            products
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OfferProductConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, OfferProductConfig.childSerializers[0] as KSerializer<List<Product>>, value.products)
        // The show_offer_limit element is written from value.limit.
        output.encodeIntElement(descriptor, 1, value.limit)
        output.endStructure(descriptor)
    }
}
