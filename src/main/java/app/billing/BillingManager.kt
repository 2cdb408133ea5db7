package app.billing

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import ads.AdRemovalObserver
import app.ui.callbacks.TargetAction
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Premium status, product details and purchases through Play Billing. Premium is decided only by
 * the purchases the store returns; it is kept in the preferences "has_subs" and "prem_user".
 * clientFactory builds the store's client, which is Play Billing's own unless given.
 */
class BillingManager(
    val context: Context?,
    private val clientFactory: (BillingManager) -> BillingClient = { TargetAction(it, 15).invoke() as BillingClient },
) : PurchasesUpdatedListener, BillingProvider {

    val preferences: SharedPreferences = context!!.getSharedPreferences("billing", Context.MODE_PRIVATE)

    val preference: SharedPreferences
        get() = preferences

    val billingClient: BillingClient by lazy { clientFactory(this) }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var onPurchased: (() -> Unit)? = null

    suspend fun ensureConnected() {
        if (!billingClient.isReady) {
            StartConnectionCoroutine(this).run()
        }
    }

    /**
     * Asks the store for the purchases of one product type and stores the premium state from them.
     * A store that does not answer leaves the stored state as it was.
     */
    suspend fun queryPurchases(type: String) {
        val waiter = CompletableDeferred<Unit>()
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                handlePurchases(purchases)
            }
            waiter.complete(Unit)
        }
        waiter.await()
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        val hasSubscription = Ref.BooleanRef()
        hasSubscription.element = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        setPremium(hasSubscription.element)
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { onAcknowledgeResponse(it, hasSubscription) }
            }
        }
    }

    /**
     * Response code 0 marks the purchase approved. Any other code clears both the shared
     * subscription flag and the stored has_subs preference.
     */
    fun onAcknowledgeResponse(billingResult: BillingResult, hasSubscription: Ref.BooleanRef) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            0 -> {
                preference.edit().putBoolean("is_approved", true).apply()
                Log.d("GPT", "AcknowledgePurchaseResponse - OK")
            }
            else -> {
                hasSubscription.element = false
                Log.d("GPT", "AcknowledgePurchaseResponse - FAIL")
                setPremium(false)
            }
        }
    }

    private fun setPremium(premium: Boolean) {
        preferences.edit()
            .putBoolean("has_subs", premium)
            .putString("prem_user", if (premium) "premium" else "free")
            .apply()
    }

    override fun hasSubscriptions(): Boolean = preferences.getBoolean("has_subs", false)

    /**
     * The premium test of the chat's free-message count.
     */
    fun isColor2(): Boolean = hasSubscriptions()

    fun refreshPurchases() {
        scope.launch {
            InitCoroutine(this@BillingManager).run()
            CheckPremiumCoroutine({}, this@BillingManager).run()
        }
    }

    /**
     * Connects, asks the store again and reports whether the user is premium, on the main thread.
     */
    fun checkPremium(callback: (Boolean) -> Unit) {
        scope.launch {
            InitCoroutine(this@BillingManager).run()
            CheckPremiumCoroutine({ callback(it.hasSubscriptions()) }, this@BillingManager).run()
        }
    }

    /**
     * The store's details of the given products, in the order the store gives them; none when the
     * store cannot be reached.
     */
    suspend fun loadPremProducts(productIds: List<String?>): List<PremProduct> {
        ensureConnected()
        return SkuDetailsCoroutine(productIds.filterNotNull(), this).run().products.mapNotNull(PremProduct::from)
    }

    suspend fun findProducts(productIds: List<String?>): List<PremProduct> = loadPremProducts(productIds)

    fun launchBillingFlow(activity: Activity, productId: String?) {
        val id = productId ?: return
        scope.launch {
            ensureConnected()
            StartSubscriptionCoroutine(this@BillingManager, id, activity).invokeSuspend()
        }
    }

    /**
     * Buys the first product the paywall config names and runs onSuccess when the purchase
     * completes.
     */
    fun launchBillingFlow(activity: Activity, productId: String?, onSuccess: () -> Unit) {
        onPurchased = onSuccess
        launchBillingFlow(activity, productId)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        Handler(Looper.getMainLooper()).post {
            handlePurchases(purchases)
            if (hasSubscriptions()) {
                onPurchased?.invoke()
                onPurchased = null
                AdRemovalObserver.post("removeAd")
            }
        }
    }
}
