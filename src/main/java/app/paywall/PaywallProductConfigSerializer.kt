package app.paywall

import kotlinx.serialization.UnknownFieldException
import app.remoteconfig.data.Product
import remoteconfig.ProductTrial
import app.remoteconfig.data.TrialProductSerializer
import wd.m0_2
import wd.v0_2
import wd.v_2

object PaywallProductConfigSerializer : v_2<PaywallProductConfig> {
    private val descriptor: m0_2 =
        m0_2("org.torrinix.ai.chat.remote_config.data.product_config.PaywallProductConfig", this, 5).apply {
            j("products")
            j("default")
            j("trial_default_selected")
            j("trial_product")
            j("weeklyPrice")
        }

    /**
     * Entries must stay in the descriptor's element order: products, default,
     * trial_default_selected, trial_product, weeklyPrice.
     */
    override fun a(): Array<td.a_2<*>> = arrayOf(
        PaywallProductConfig.childSerializers[0]!!,
        v0_2,
        wd.f_2,
        TrialProductSerializer,
        wd.f_2
    )

    /**
     * Fields are read in any order until -1 ends the object. Presence bits are 1 for products, 2
     * for default, 4 for trial_default_selected, 8 for trial_product and 16 for weeklyPrice. Input
     * holding only default and weeklyPrice gives 2 | 16 = 18, so the constructor applies defaults
     * to the other three.
     */
    override fun b(decoder: vd.b_2): PaywallProductConfig {
        val descriptor = PaywallProductConfigSerializer.descriptor
        val composite = decoder.p(descriptor)
        var bitMask = 0
        var decodeIndex: Int
        var readIndex = true
        var products: List<Product>? = null
        var default: String? = null
        var trialDefaultSelected: Boolean = false
        var trial: ProductTrial? = null
        var weeklyPrice: Boolean = false

        val childSerializers = PaywallProductConfig.childSerializers
        while (readIndex) {
            decodeIndex = composite.e(descriptor)
            // An index outside 0 to 4 throws UnknownFieldException instead of being ignored.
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
                    default = composite.z(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    trialDefaultSelected = composite.n(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    trial = (composite.r(descriptor, 3, TrialProductSerializer, trial) as ProductTrial?)
                    bitMask = bitMask or 8
                }
                4 -> {
                    weeklyPrice = composite.n(descriptor, 4)
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        // The structure is ended only after every field has been consumed.
        composite.h(descriptor)

        // seenFields decides which arguments are used; the others fall back to defaults inside the
        // constructor.
        return PaywallProductConfig(
            bitMask,
            products,
            default,
            trialDefaultSelected,
            trial,
            weeklyPrice
        )
    }

    override fun c(): ud.g = descriptor
}
