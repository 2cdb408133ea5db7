/*
 * Converts PaywallProductConfig to and from kotlinx.serialization's structured form with five
 * elements. deserialize reads elements in whatever order the decoder reports them and sets one
 * mask bit per element: 1 for products, 2 for default, 4 for trial_default_selected, 8 for
 * trial_product and 16 for weeklyPrice. It then hands the mask and values to the
 * PaywallProductConfig constructor, which uses a value only when its bit is set. Example: input
 * holding only default and weeklyPrice gives mask 18, so products, the trial flag and the trial
 * fall back to their defaults. serialize writes all five elements every time.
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
import app.remoteconfig.data.TrialProduct
import app.remoteconfig.data.TrialProductSerializer

@OptIn(InternalSerializationApi::class)
object PaywallProductConfigSerializer : GeneratedSerializer<PaywallProductConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.product_config.PaywallProductConfig", this, 5).apply {
            addElement("products")
            addElement("default")
            addElement("trial_default_selected")
            addElement("trial_product")
            // This key is written in camelCase, unlike the snake_case keys before it, and the
            // input must match it exactly.
            addElement("weeklyPrice")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaywallProductConfig.childSerializers[0]!!,
        String.serializer(),
        Boolean.serializer(),
        TrialProductSerializer,
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): PaywallProductConfig {
        val descriptor = PaywallProductConfigSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        var bitMask = 0
        var decodeIndex: Int
        var readIndex = true
        var products: List<Product>? = null
        var default: String? = null
        var trialDefaultSelected: Boolean = false
        var trial: TrialProduct? = null
        var weeklyPrice: Boolean = false

        val childSerializers = PaywallProductConfig.childSerializers
        while (readIndex) {
            decodeIndex = composite.decodeElementIndex(descriptor)
            when (decodeIndex) {
                -1 -> {
                    readIndex = false
                }
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    products = (composite.decodeSerializableElement(descriptor, 0, childSerializers[0]!!, products) as List<Product>?)
                    bitMask = bitMask or 1
                }
                1 -> {
                    default = composite.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    trialDefaultSelected = composite.decodeBooleanElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // The trial uses TrialProductSerializer directly rather than a companion
                    // entry, whose slot 3 is null.
                    trial = (composite.decodeSerializableElement(descriptor, 3, TrialProductSerializer, trial) as TrialProduct?)
                    bitMask = bitMask or 8
                }
                4 -> {
                    weeklyPrice = composite.decodeBooleanElement(descriptor, 4)
                    // 16 is the 0x10 bit that the constructor tests for weeklyPrice.
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        composite.endStructure(descriptor)

        // Argument order matches the deserialization constructor: mask, products, default, flag,
        // trial, weeklyPrice.
        return PaywallProductConfig(
            bitMask,
            products,
            default,
            trialDefaultSelected,
            trial,
            weeklyPrice
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PaywallProductConfig) {
        // No element is skipped when it equals its default, so the output always carries all five
        // keys, whether or not they were in the input.
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, PaywallProductConfig.childSerializers[0] as KSerializer<List<Product>>, value.products)
        output.encodeStringElement(descriptor, 1, value.default)
        output.encodeBooleanElement(descriptor, 2, value.trialDefaultSelected)
        output.encodeSerializableElement(descriptor, 3, TrialProductSerializer, value.trial)
        output.encodeBooleanElement(descriptor, 4, value.weeklyPrice)
        output.endStructure(descriptor)
    }
}
