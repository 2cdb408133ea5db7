/*
 * Extends ProductConfig with a default product id, a flag for whether the trial starts selected, a
 * trial product and a weekly-price flag. The deserialization constructor leaves bit 1 (products)
 * to the superclass and checks bits 2, 4, 8 and 16 of the mask. It uses a decoded value only when
 * its bit is set; otherwise it falls back to the same defaults the no-argument constructor uses.
 * getButtonText answers the trial's id with the trial's cta and leaves every other id to the
 * superclass lookup. equals, hashCode and toString cover only the four fields declared here.
 */
package app.paywall

import android.content.Context
import app.remoteconfig.data.Product
import app.remoteconfig.data.ProductSerializer
import app.remoteconfig.data.TrialProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class PaywallProductConfig : ProductConfig {
    val default: String
    val trialDefaultSelected: Boolean
    val trial: TrialProduct
    val weeklyPrice: Boolean

    // used by deserialization; each bit of seenFields marks a decoded field
    constructor(
        seenFields: Int,
        products: List<Product>?,
        default: String?,
        trialDefaultSelected: Boolean,
        trial: TrialProduct?,
        weeklyPrice: Boolean,
    ) : super(seenFields, products) {
        // Example: a mask of 10 (bits 2 and 8) keeps the decoded default and trial, and sets
        // trialDefaultSelected and weeklyPrice to false.
        if ((seenFields and 2) == 0) {
            this.default = "sub_year_39.99"
        } else {
            // The !! relies on the deserializer setting a bit only after storing a value. A set
            // bit with a null value throws NullPointerException.
            this.default = default!!
        }
        if ((seenFields and 4) == 0) {
            this.trialDefaultSelected = false
        } else {
            this.trialDefaultSelected = trialDefaultSelected
        }
        if ((seenFields and 8) == 0) {
            this.trial = TrialProduct()
        } else {
            this.trial = trial!!
        }
        if ((seenFields and 0x10) == 0) {
            this.weeklyPrice = false
        } else {
            this.weeklyPrice = weeklyPrice
        }
    }

    constructor() : super() {
        default = "sub_year_39.99"
        trialDefaultSelected = false
        trial = TrialProduct()
        weeklyPrice = false
    }

    override fun getButtonText(context: Context, productId: String): String {
        // The trial is checked first, so if its id also appears in products, the trial's cta wins.
        return if (productId == trial.id)
            trial.cta
        else
            super.getButtonText(context, productId)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaywallProductConfig) return false

        if (default != other.default) return false
        if (trialDefaultSelected != other.trialDefaultSelected) return false
        if (trial != other.trial) return false
        if (weeklyPrice != other.weeklyPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = default.hashCode()
        result = 31 * result + trialDefaultSelected.hashCode()
        result = 31 * result + trial.hashCode()
        result = 31 * result + weeklyPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaywallProductConfig(" +
                "default=$default, " +
                "trialDefaultSelected=$trialDefaultSelected, " +
                "trial=$trial, " +
                "weeklyPrice=$weeklyPrice" +
                ")"
    }

    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(ProductSerializer),
            null,
            null,
            null,
            null
        )
    }
}
