/*
 * Drives BillingManager against FakeStore and checks how purchases and product details become
 * premium state and product records. Each test fills the store's purchase lists or product list,
 * then builds a manager whose factory returns that store. checkPremium asks the manager and pumps
 * the Robolectric main looper until the callback fires. assertPremium then requires the callback
 * answer, hasSubscriptions, isColor2 and the stored prem_user string to agree. One test builds the
 * manager without a store factory and expects neither premium nor products.
 */
package app.billing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.FakeStore
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = FakeStore()

    /**
     * Builds a Purchase from JSON whose token is derived from the id, so "inapp_lifetime" gets
     * "token-inapp_lifetime"; the signature is a fixed string.
     */
    private fun purchase(id: String) =
        Purchase("""{"productId":"$id","purchaseToken":"token-$id","purchaseState":0,"acknowledged":false}""", "signature")

    /** Asks the store as the restore button does and waits for the answer. */
    private fun checkPremium(manager: BillingManager): Boolean {
        // Null means no answer yet; the callback sets it to true or false.
        var answer: Boolean? = null
        manager.checkPremium { answer = it }
        val end = System.currentTimeMillis() + 10_000
        // The answer comes through main-looper work, so each pass idles the looper and sleeps 20
        // ms to give background work time, for up to 10 s.
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If 10 s pass with no answer, answer is still null and !! throws, failing the test.
        return answer!!
    }

    private fun assertPremium(manager: BillingManager, premium: Boolean) {
        assertEquals(premium, checkPremium(manager))
        assertEquals(premium, manager.hasSubscriptions())
        assertEquals(premium, manager.isColor2())
        // The stored prem_user value must read "premium" or "free"; "free" is also what an absent
        // key reads as.
        assertEquals(if (premium) "premium" else "free", manager.preferences.getString("prem_user", "free"))
    }

    @Test
    fun subscriptionMakesTheUserPremium() {
        // Only the SUBS list is filled, so a query under any other key gets an empty list from
        // FakeStore.
        store.purchases[BillingClient.ProductType.SUBS] = listOf(purchase("sub_week_4.99"))
        assertPremium(BillingManager(app) { store }, true)
    }

    @Test
    fun oneTimePurchaseMakesTheUserPremium() {
        // Only the INAPP list is filled here, the reverse of the subscription case.
        store.purchases[BillingClient.ProductType.INAPP] = listOf(purchase("inapp_lifetime"))
        assertPremium(BillingManager(app) { store }, true)
    }

    @Test
    fun noPurchaseLeavesTheUserUnpaid() {
        // With both lists empty, every premium check must say false.
        assertPremium(BillingManager(app) { store }, false)
    }

    @Test
    fun unreachableStoreLeavesTheUserUnpaidWithoutPrices() {
        // No store factory is given, so the manager uses the client it builds by default.
        val manager = BillingManager(app)
        assertPremium(manager, false)
        // loadPremProducts suspends, hence runBlocking; with no store it must yield an empty list.
        assertTrue(runBlocking { manager.loadPremProducts(listOf("sub_week_4.99")) }.isEmpty())
    }

    @Test
    fun productDetailsBecomePremProducts() {
        // A weekly subscription with two pricing phases: a free P3D phase of one cycle, then
        // 4990000 micros per P1W. The assertions expect the free phase to give trialDays 3 and the
        // paid phase the price 4990000 / 1,000,000 = 4.99.
        store.products += FakeStore.details(
            """{"productId":"sub_week_4.99","type":"subs","title":"Week","name":"Week","description":"",
            "skuDetailsToken":"details","subscriptionOfferDetails":[{"basePlanId":"week","offerIdToken":"offer",
            "offerTags":[],"pricingPhases":[
            {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P3D","recurrenceMode":2,"billingCycleCount":1},
            {"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99","billingPeriod":"P1W","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        )
        // A one-time product at 39990000 micros in EUR with no subscription offers, expected to
        // map to Lifetime with no trial.
        store.products += FakeStore.details(
            """{"productId":"inapp_lifetime","type":"inapp","title":"Forever","name":"Forever","description":"",
            "skuDetailsToken":"details","oneTimePurchaseOfferDetails":{"priceAmountMicros":39990000,
            "priceCurrencyCode":"EUR","formattedPrice":"€39.99","offerIdToken":"offer"}}"""
        )
        // Both ids are asked for; FakeStore returns its whole product list whatever the query
        // names.
        val products = runBlocking { BillingManager(app) { store }.loadPremProducts(listOf("sub_week_4.99", "inapp_lifetime")) }
        val week = products.first { it.productId == "sub_week_4.99" }
        assertEquals(ProductPeriod.Week, week.period)
        assertEquals(4.99, week.price.amount, 0.001)
        assertEquals("$4.99", week.price.formatted)
        assertEquals(3, week.trialDays)
        assertTrue(week.isSubscription)
        val lifetime = products.first { it.productId == "inapp_lifetime" }
        assertEquals(ProductPeriod.Lifetime, lifetime.period)
        assertEquals("EUR", lifetime.currency.currencyCode)
        assertFalse(lifetime.hasTrial)
    }
}
