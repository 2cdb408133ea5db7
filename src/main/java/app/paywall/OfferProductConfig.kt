package app.paywall

import app.remoteconfig.data.Product
import app.remoteconfig.data.ProductSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The cross-offer's products; limit is how many times one process shows the offer.
 */
class OfferProductConfig : ProductConfig {
    val limit: Int

    // used by deserialization; bit 1 of seenFields marks show_offer_limit as present
    constructor(seenFields: Int, showOfferLimit: Int, products: List<Product>?) : super(seenFields, products) {
        limit = if ((seenFields and 2) == 0) 1 else showOfferLimit
    }

    constructor() : super() {
        limit = 1
    }

    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(ProductSerializer))
    }
}
