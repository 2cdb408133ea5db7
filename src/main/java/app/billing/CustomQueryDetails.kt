/*
 * Holds the product details returned by a query and flags whether any came back.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

/**
 * Custom-queries information holder
 */
data class CustomQueryDetails(
    val products: List<ProductDetails>
){
    val hasProducts = products.isNotEmpty()
}
