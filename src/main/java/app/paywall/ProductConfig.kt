/*
 * Abstract base that holds a product list and finds a button label by product id. Both
 * constructors fall back to the same two built-in products: the no-argument one always, the
 * deserialization one when bit 1 of the mask is clear.
 */
package app.paywall

import android.content.Context
import app.remoteconfig.data.Product
import kotlinx.serialization.PolymorphicSerializer
import uz.yordamchi.azizbek.R

abstract class ProductConfig {
    val products: List<Product>

    // used by deserialization; bit 0 of seenFields marks products as present
    constructor(seenFields: Int, products: List<Product>?) {
        // Bit 1 clear means products was absent from the decoded data.
        if ((seenFields and 1) == 0) {
            this.products = listOf(
                Product("sub_year_39.99", "Continue"),
                Product("sub_week_4.99", "Try for free")
            )
        } else {
            this.products = products!!
        }
    }

    constructor() {
        products = listOf(
            Product("sub_year_39.99", "Continue"),
            Product("sub_week_4.99", "Try for free")
        )
    }

    open fun getButtonText(context: Context, productId: String): String {
        // Takes the cta of the first product with a matching id; when none matches, it uses the
        // str_continue string resource.
        return products.find { it.id == productId }?.cta ?: context.resources.getString(
            R.string.str_continue
        )
    }

    fun getProductIds(): List<String> {
        return products.map { it.id }
    }

    companion object {
        /**
         * PUBLICATION mode lets several threads run the initializer at once, but only the first
         * result is kept.
         */
        private val lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { PolymorphicSerializer(ProductConfig::class) }
    }
}
