/*
 * Fetches store product details for a list of IDs and splits them into one-time and subscription
 * groups by prefix. Each non-empty group is queried with its own product type. The listener
 * callback is bridged into a suspending await, and the results are merged into one
 * CustomQueryDetails, with subscriptions first.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

internal class SkuDetailsCoroutine(
    private val productIds: List<String>,
    private val billingManager: BillingManager
) {

    suspend fun run(): CustomQueryDetails {
        val inappList = mutableListOf<String>()
        val subsList = mutableListOf<String>()

        // An ID starting with "inapp", in any case, is one-time; every other ID counts as a
        // subscription. For example, "INAPP_coins" goes to inappList and "pro_monthly" goes to
        // subsList.
        productIds.forEach { sku ->
            if (sku.startsWith("inapp", true))
                inappList.add(sku)
            else
                subsList.add(sku)
        }

        val skus = mutableListOf<ProductDetails>()

        // Empty groups are skipped, so no query is sent with an empty product list.
        if (subsList.isNotEmpty())
            skus.addAll(querySkus(subsList, BillingClient.ProductType.SUBS))

        if (inappList.isNotEmpty())
            skus.addAll(querySkus((inappList), BillingClient.ProductType.INAPP))

        return CustomQueryDetails(skus)
    }

    private suspend fun querySkus(
        list: List<String>,
        skuType: String
    ): List<ProductDetails> {
        val productList = list.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductType(skuType)
                .setProductId(it)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // Bridge the asynchronous listener to a suspending result
        val deferred = CompletableDeferred<ProductDetailsResult>()
        billingManager
            .billingClient
            .queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
            }


        // A null details list becomes an empty list, so that query adds nothing to the merged
        // result.
        return deferred.await().productDetailsList.orEmpty()
    }

}
