/*
 * Fetches the offer's product and, if one comes back, writes its amount, currency symbol and
 * billing period into the price text.
 */
package app.chat.dialogs

import uz.yordamchi.azizbek.R

internal suspend fun CrossOfferDialog.loadProductPrice() {
    val productIds = listOf(crossOfferId)
    val products = billingManager.loadPremProducts(productIds)
    val product = products.firstOrNull()
    // With no product, the price text keeps whatever it already showed.
    if (product != null) {
        binding.priceText.text = resources.getString(
            R.string.txt_offer_price,
            product.price.amount.toString(),
            product.currency.symbol,
            context!!.resources.getString(product.period.stringResId()),
        )
    }
}
