package app.paywall

import kotlinx.serialization.UnknownFieldException
import app.remoteconfig.data.Product
import wd.a0_2
import wd.m0_2
import wd.v_2

/**
 * Field indices 0 and 1 follow the element order registered in the descriptor; reordering them
 * changes which field each index decodes into.
 */
object OfferProductConfigSerializer : v_2<OfferProductConfig> {
    private val descriptor: m0_2 =
        m0_2("org.torrinix.ai.chat.remote_config.data.product_config.OfferProductConfig", this, 2).apply {
            j("products")
            j("show_offer_limit")
        }

    override fun a(): Array<td.a_2<*>> = arrayOf(
        OfferProductConfig.childSerializers[0],
        a0_2
    )

    /**
     * Fields may arrive in any order until -1. bitMask records which were present: bit 1 for
     * products, bit 2 for show_offer_limit. If only the limit is present, bitMask is 2 and the
     * constructor fills in the products default.
     */
    override fun b(decoder: vd.b_2): OfferProductConfig {
        val descriptor = OfferProductConfigSerializer.descriptor
        val composite = decoder.p(descriptor)
        var bitMask = 0
        var decodeIndex: Int
        var readIndex = true
        var products: List<Product>? = null
        var showOfferLimit: Int = 0

        val childSerializers = OfferProductConfig.childSerializers
        while (readIndex) {
            decodeIndex = composite.e(descriptor)
            when (decodeIndex) {
                -1 -> {
                    readIndex = false
                }
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    products = (composite.r(descriptor, 0, childSerializers[0], products) as List<Product>?)
                    bitMask = bitMask or 1
                }
                1 -> {
                    showOfferLimit = composite.x(descriptor, 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        // The structure must be ended after the loop, so the decoder can finish reading the
        // object.
        composite.h(descriptor)

        return OfferProductConfig(
            bitMask,
            showOfferLimit,
            products
        )
    }

    override fun c(): ud.g = descriptor
}
