/*
 * Starts a purchase of one product from the given activity and returns nothing to the caller.
 * invokeSuspend loads products through provider.loadPremProducts on Dispatchers.IO and returns
 * quietly if the wanted product is missing. It then builds per-product params and flow params; bad
 * arguments throw to the caller. Next it checks the billing client, cast to c_2, against the
 * request and submits the request through c.h, waiting on the returned Future. Later failures are
 * passed to c.i, and most also to c.f, before returning. On success the returned BUY_INTENT
 * pending intent is handed to ProxyBillingActivity.
 */
package app.billing

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.b0_2
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.y_2
import com.google.android.gms.internal.ads.c50
import com.google.android.gms.internal.play_billing.p_2
import i5.z1_2
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the product id to buy, the provider that loads products and owns the billing client, and
 * the activity that the purchase screen is started from.
 */
private class StartSubscriptionCoroutine(
        private val provider: BillingManager,
        private val productId: String,
        private val activity: androidx.appcompat.app.k_2
    ) {
    /**
     * Exceptions thrown by the argument checks reach the caller. After the client checks begin,
     * failures return early instead of throwing, so the caller cannot tell success from failure.
     */
    suspend fun invokeSuspend() {
        val productIds: List<String> = listOf<String>(productId)
        val premProductResult =
            withContext(Dispatchers.IO) { provider.loadPremProducts(productIds) }
        // An empty load, or a load without the exact productId (matched on field c), ends the call
        // without any error.
        if (!premProductResult.hasProducts) {
            return
        }
        val productDetails = premProductResult.products.find { it.c == productId }
            ?: return
        val h2 = productDetails.h
        // Only the first entry of h is used; a null list, an empty list or a null first entry all
        // give a null token.
        val offerToken = if (h2 != null) (h2.getOrNull(0)?.a) else null

        // Product details params for the purchase flow
        val paramsBuilder = c50(5)
        paramsBuilder.b = productDetails
        // This sets c from the one-time offer, but the token check below either throws or
        // overwrites c. So that value never survives.
        val oneTimeOfferDetails = productDetails.a()
        if (oneTimeOfferDetails != null) {
            val oneTimeOfferToken = oneTimeOfferDetails.d
            if (oneTimeOfferToken != null) {
                paramsBuilder.c = oneTimeOfferToken
            }
        }
        val token = offerToken ?: ""
        // A product with no usable first offer token fails here with IllegalArgumentException,
        // which propagates out of invokeSuspend.
        if (TextUtils.isEmpty(token)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        paramsBuilder.c = token
        // b was set to the non-null productDetails a few lines earlier, so this check cannot fail
        // on this path.
        if (paramsBuilder.b == null) {
            throw NullPointerException(
                "ProductDetails is required for constructing ProductDetailsParams.")
        }
        val productDetailsParamsList = listOf(e_2(paramsBuilder))
        val billingClient = provider.billingClient

        // Billing flow params
        val productList = ArrayList<e_2>(productDetailsParamsList)
        val hasProductList = !productList.isEmpty()
        if (!hasProductList) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = productList[0]
        // Every entry after the first must share the first entry's type (field d).
        // "play_pass_subs" is exempt. For example, "subs" followed by "inapp" throws, but "subs"
        // followed by "play_pass_subs" passes.
        for (index in 0 until productList.size) {
            val params = productList[index]
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (index != 0) {
                val details = params.a
                if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = firstParams.a.b.optString("packageName")
        // The package-name comparison is skipped when either side is "play_pass_subs". With the
        // single entry built here, the first entry is compared with itself.
        for (params in productList) {
            if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs"
                && packageName != params.a.b.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val flowParams = z1_2()
        // a becomes true when the first product carries a non-empty packageName. The extra-params
        // check further down treats this as a flag that requires c.k.
        flowParams.a = hasProductList && !productList[0].a.b.optString("packageName").isEmpty()
        flowParams.d = null
        flowParams.e = null
        // Both tested values are null literals, so hasOldPurchase is 0, hasExternalTransactionId
        // is false and the check does not throw.
        val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchase != 0 && hasExternalTransactionId) {
            throw IllegalArgumentException(
                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        val updateParams = b0_2(2)
        updateParams.c = null
        // b is the prorationMode later copied into the bundle. 0 means the key is left out.
        updateParams.b = 0
        updateParams.d = null
        flowParams.f = updateParams
        flowParams.b = ArrayList<Any?>()
        flowParams.c = false
        flowParams.g_2 = com.google.android.gms.internal.play_billing.e_2.p(productList)

        // Launch the billing flow
        val c = billingClient as c_2
        // A missing c.d or c.d.c is reported with reason 12 through c.i only. c.f is not called on
        // this path.
        if (c.d == null || c.d.c == null) {
            c.i(w_2.a(12, 2, y_2.r))
            return
        }
        // If c.a() is false, the call is rejected with response y_2.j and reason 2 before any
        // product-type checks.
        if (!c.a()) {
            val response = y_2.j
            c.i(w_2.a(2, 2, response))
            c.f(response)
            return
        }
        val skuDetailsList = ArrayList<Any?>()
        skuDetailsList.addAll(flowParams.b as ArrayList<*>)
        val immutableParams = flowParams.g_2 as com.google.android.gms.internal.play_billing.e_2<*>
        val skuIterator = skuDetailsList.iterator()
        a0.a_2.y(if (skuIterator.hasNext()) skuIterator.next() else null)
        val paramsIterator = immutableParams.iterator()
        val firstFlowParams =
            (if (paramsIterator.hasNext()) paramsIterator.next() else null) as e_2
        val firstDetails = firstFlowParams.a
        val skuId = firstDetails.c
        val productType = firstDetails.d
        // A "subs" product needs c.i_2. Otherwise the call is rejected with reason 9.
        if (productType == "subs" && !c.i_2) {
            p_2.f("BillingClient", "Current client doesn't support subscriptions.")
            val response = y_2.l
            c.i(w_2.a(9, 2, response))
            c.f(response)
            return
        }
        // Any extra value (account or profile ids, original external transaction id, non-zero
        // prorationMode, a or c) needs c.k. Otherwise the call is rejected with reason 18.
        if ((flowParams.d != null || flowParams.e != null || (flowParams.f as b0_2).d != null
                    || (flowParams.f as b0_2).b != 0 || flowParams.a || flowParams.c) && !c.k
        ) {
            p_2.f("BillingClient",
                "Current client doesn't support extra params for buy intent.")
            val response = y_2.f
            c.i(w_2.a(18, 2, response))
            c.f(response)
            return
        }
        if (skuDetailsList.size > 1 && !c.o) {
            p_2.f("BillingClient",
                "Current client doesn't support multi-item purchases.")
            val response = y_2.n
            c.i(w_2.a(19, 2, response))
            c.f(response)
            return
        }
        if (!(immutableParams.isEmpty() || c.p)) {
            p_2.f("BillingClient",
                "Current client doesn't support purchases with ProductDetails.")
            val response = y_2.p
            c.i(w_2.a(20, 2, response))
            c.f(response)
            return
        }
        // Both branches below assign future and errorReason. errorReason is used only when the
        // future yields a null bundle with a non-zero response code.
        val future: Future<*>?
        val errorReason: Int
        // When c.k is set, a full Bundle is built for the request. Otherwise a plain request
        // object is sent with no bundle, and errorReason becomes 80.
        if (c.k) {
            val pendingPurchasesEnabled = c.l
            val alternativeBillingEnabled = c.u
            val versionName = c.b
            // Each optional bundle key is added only when its value is non-empty or true, so
            // absent options leave no key.
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", versionName)
            val prorationMode = (flowParams.f as b0_2).b
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode)
            }
            if (!TextUtils.isEmpty(flowParams.d as String?)) {
                bundle.putString("accountId", flowParams.d as String?)
            }
            if (!TextUtils.isEmpty(flowParams.e as String?)) {
                bundle.putString("obfuscatedProfileId", flowParams.e as String?)
            }
            if (flowParams.c) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace",
                    ArrayList(Arrays.asList(*arrayOf<String?>(null))))
            }
            if (!TextUtils.isEmpty((flowParams.f as b0_2).c as String?)) {
                bundle.putString("oldSkuPurchaseToken", (flowParams.f as b0_2).c as String?)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty((flowParams.f as b0_2).d as String?)) {
                bundle.putString("originalExternalTransactionId",
                    (flowParams.f as b0_2).d as String?)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            if (pendingPurchasesEnabled) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (alternativeBillingEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }
            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                ArrayList<Any?>()
                ArrayList<Any?>()
                ArrayList<Any?>()
                ArrayList<Any?>()
                val skuIterator2 = skuDetailsList.iterator()
                if (skuIterator2.hasNext()) {
                    a0.a_2.y(skuIterator2.next())
                    throw NullPointerException()
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    if (1 < skuDetailsList.size) {
                        a0.a_2.y(skuDetailsList[1])
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                // This branch builds the lists from immutableParams. The capacity is one less than
                // the entry count because the first entry goes in the main request, not the
                // additional lists.
                val additionalSkus = ArrayList<String>(immutableParams.size - 1)
                val additionalSkuTypes = ArrayList<String>(immutableParams.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                // Every entry adds its offer token (b). Its token string (f) and g are added only
                // when non-empty. Entries from index 1 on also add their id and type. With three
                // entries, additionalSkus gets two ids.
                for (index in 0 until immutableParams.size) {
                    val params = immutableParams[index] as e_2
                    val details = params.a
                    if (!details.f.isEmpty()) {
                        skuDetailsTokens.add(details.f)
                    }
                    offerIdTokens.add(params.b)
                    if (!TextUtils.isEmpty(details.g)) {
                        serializedDocIds.add(details.g)
                    }
                    if (index > 0) {
                        additionalSkus.add((immutableParams[index] as e_2).a.c)
                        additionalSkuTypes.add((immutableParams[index] as e_2).a.d)
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }
            // The offer-token list is always present after the else branch. A client without c.m
            // rejects it with reason 21.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !c.m) {
                val response = y_2.o
                c.i(w_2.a(21, 2, response))
                c.f(response)
                return
            }
            val hasSkuPackageName: Int
            // hasSkuPackageName records whether skuPackageName was written. It takes part in
            // choosing the request type below.
            if (!TextUtils.isEmpty(firstFlowParams.a.b.optString("packageName"))) {
                bundle.putString("skuPackageName", firstFlowParams.a.b.optString("packageName"))
                hasSkuPackageName = 1
            } else {
                hasSkuPackageName = 0
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            // A null activity intent is only logged. A PROXY_PACKAGE extra is copied into the
            // bundle together with that package's version name.
            val intent = activity.intent
            if (intent == null) {
                p_2.f("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    bundle.putString("proxyPackageVersion",
                        c.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // Flags are tested in order. For example, with c.p false, c.n true and a non-empty
            // package name, the type is 15. With only c.l true, it is 9.
            val requestType =
                if (c.p && !immutableParams.isEmpty()) 17
                else if (c.n && hasSkuPackageName != 0) 15
                else if (c.l) 9
                else 6
            // The request goes through c.h with a 5000 ms value, the same timeout used by the get
            // call below.
            future = c.h(t_2(c, requestType, skuId, productType, flowParams, bundle),
                5000L, null, c.c)
            errorReason = 78
        } else {
            future = c.h(s_2(c, skuId, productType, 3), 5000L, null, c.c)
            errorReason = 80
        }
        try {
            // A null future means the request was never scheduled. It is reported with reason 25.
            if (future == null) {
                val response = y_2.j
                c.i(w_2.a(25, 2, response))
                c.f(response)
                return
            }
            // The get call blocks the current thread for up to 5000 ms. A timeout throws
            // TimeoutException, which the catch below handles.
            val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = p_2.a(buyIntentBundle, "BillingClient")
            val debugMessage = p_2.d(buyIntentBundle, "BillingClient")
            // A non-zero code from the bundle is reported with reason 23 when a bundle was
            // returned. Otherwise errorReason from the chosen branch is used: 78 or 80.
            if (responseCode != 0) {
                p_2.f("BillingClient",
                    "Unable to buy item, Error response code: $responseCode")
                val response = y_2.a(responseCode, debugMessage)
                c.i(w_2.a(if (buyIntentBundle != null) 23 else errorReason, 2, response))
                c.f(response)
                return
            }
            // The purchase screen itself is not opened here. The returned pending intent is passed
            // as the BUY_INTENT extra to ProxyBillingActivity, which is started from the caller's
            // activity.
            val intent = Intent(activity, ProxyBillingActivity::class.java)
            intent.putExtra("BUY_INTENT",
                buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Timeout and cancellation of the future map to response y_2.k with reason 4. Any
            // other exception maps to y_2.j with reason 5. Both paths return without rethrowing.
            if (e is TimeoutException || e is CancellationException) {
                p_2.g("BillingClient",
                    "Time out while launching billing flow. Try to reconnect", e)
                val response = y_2.k
                c.i(w_2.a(4, 2, response))
                c.f(response)
            } else {
                p_2.g("BillingClient",
                    "Exception while launching billing flow. Try to reconnect", e)
                val response = y_2.j
                c.i(w_2.a(5, 2, response))
                c.f(response)
            }
            return
        }
        val launchResult = y_2.a
    }
}
