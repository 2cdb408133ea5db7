/*
 * Holds the views of one paywall product card, found once by bind, so paywall code can set the
 * price, period and saving texts without repeated lookups. priceContainer returns the same view as
 * card.
 */
package app.paywall2

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import uz.yordamchi.azizbek.R

/**
 * The views of one product card.
 */
class ProductViewHolder(
    val root: View,
    val price: TextView,
    val card: MaterialCardView,
    val periodText: TextView,
    val savePercent: TextView,
    val saveCard: View,
) {
    /**
     * The part of the card that holds the price.
     */
    val priceContainer: View
        get() = card

    companion object {
        /**
         * Every view except root is found by id inside view, so view must be the inflated product
         * card that holds all five ids.
         */
        fun bind(view: View) = ProductViewHolder(
            root = view,
            price = view.findViewById<TextView>(R.id.price),
            card = view.findViewById<MaterialCardView>(R.id.cardView),
            periodText = view.findViewById<TextView>(R.id.periodText),
            savePercent = view.findViewById<TextView>(R.id.savePercent),
            saveCard = view.findViewById<View>(R.id.savePercentBox),
        )
    }
}
