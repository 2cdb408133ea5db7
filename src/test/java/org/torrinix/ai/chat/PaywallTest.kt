/*
 * Exercises the paywall screens under Robolectric. The tests check which paywall variant the main
 * screen opens for each config kind, how PaywallActivity fills its product cards from store
 * products, and what backing out does for two ActionHandler setups. Config is supplied by writing
 * a JSON string as the remote config default app_config_prod and waiting for that task to finish.
 * Products come from FakeStore details built from subscription JSON.
 */
package org.torrinix.ai.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.chat.dialogs.CrossOfferDialog
import app.chat.media.crossOfferShowCount
import app.config.ActionHandler
import com.android.billingclient.api.FakeStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity10
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity2
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity3
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity4
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity5
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The paywalls animate without end; frames then run only as the clock moves.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Builds the JSON {"paywall":{"kind":...}} and adds a nested "paywall" object only when one is
     * passed. For example, paywallConfig("v2") writes {"paywall":{"kind":"v2"}}. The wait makes
     * sure the new default is stored before the screen reads it.
     */
    private fun paywallConfig(kind: String, paywall: String? = null) {
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("app_config_prod" to """{"paywall":{"kind":"$kind"${paywall?.let { ",\"paywall\":$it" } ?: ""}}}""")
        )
        waitUntil { task.isComplete }
    }

    /**
     * Describes one subscription with a single base plan and one pricing phase priced in micros;
     * for example, 5_000_000 micros is 5.00 USD.
     */
    private fun subscription(id: String, period: String, micros: Long) = FakeStore.details(
        """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"","skuDetailsToken":"details",
        "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"offer","offerTags":[],"pricingPhases":[
        {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$$micros","billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}"""
    )

    private fun open(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachVariantOpensFromItsConfigValue() {
        // Each config kind is paired with the activity it must open; v1 comes last, after the
        // other variants.
        val variants = listOf(
            "v2" to PaywallActivity2::class.java, "v3" to PaywallActivity3::class.java, "v4" to PaywallActivity4::class.java,
            "v5" to PaywallActivity5::class.java, "v10" to PaywallActivity10::class.java, "v1" to PaywallActivity::class.java,
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((kind, screen) in variants) {
            paywallConfig(kind)
            // The main screen's "PRO" label opens the paywall.
            main.binding.proLabel.performClick()
            // The intent is read from the application's queue of started activities.
            val intent = shadowOf(app).nextStartedActivity
            // The kind is the assertion's message, so a failure names the variant that opened the
            // wrong screen.
            assertEquals(kind, screen.name, intent.component?.className)
            assertEquals("main", intent.getStringExtra("open_paywall_from"))
            val paywall = open(intent)
            // Waits until the variant has hidden its progress bar before the next kind is
            // configured.
            waitUntil { !paywall.findViewById<android.view.View>(R.id.progressBar).isShown }
        }
    }

    @Test
    fun cardsShowTheirOwnProductAndSavingAndEachCanBeChosen() {
        // Four cards, of which the store knows three; the trial's target is the default product.
        paywallConfig("v1", """{"products":[{"id":"week","cta":"Go"},{"id":"month","cta":"Go"},{"id":"year","cta":"Go"},{"id":"gone","cta":"Go"}],
            "default":"year","trial_default_selected":false,"trial_product":{"id":"","cta":"Go","target_id":"year"}}""")
        val store = FakeStore()
        // The gone product is left out of the store, so only three products can load.
        store.products += listOf(subscription("week", "P1W", 2_000_000), subscription("month", "P1M", 5_000_000), subscription("year", "P1Y", 39_990_000))
        val paywall = open(Intent(app, PaywallActivity::class.java)) as PaywallActivity
        waitUntil { !paywall.progressIndicator.isShown }
        // BillingManager gets the store through a lambda, and the product ids come from the
        // paywall's parsed config.
        paywall.products = runBlocking { BillingManager(app) { store }.loadPremProducts(paywall.paywallState.getProductIds()) }
        // The last product loaded, year, becomes the default.
        paywall.defaultProduct = paywall.products.last()
        paywall.bindProductCards()
        val cards = paywall.createBindingList().toList()
        // Four weeks at 2.00 against 5.00 saves 37%; 52 weeks against 39.99 saves 61%.
        assertEquals(paywall.getString(R.string.save_percent, "37"), cards[1].savePercent.text)
        assertEquals(paywall.getString(R.string.save_percent, "61"), cards[2].savePercent.text)
        // The config's default, year, starts out selected because trial_default_selected is false.
        assertEquals("year", paywall.selectedProduct?.id)
        // Clicking the month card must move the selection to month.
        cards[1].card.performClick()
        assertEquals("month", paywall.selectedProduct?.id)
    }

    @Test
    fun closingAPaywallOpenedFromOnboardingOpensMain() {
        // ActionHandler(11) prepares the intent; backing out of that paywall must start
        // MainActivity and finish the paywall.
        val paywall = open(Intent(app, PaywallActivity::class.java).apply { ActionHandler(11).invoke(this) })
        paywall.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun leavingAPaywallShowsTheCrossOffer() {
        // The show count is reset to zero, so the test starts from a known count whatever ran
        // before it.
        crossOfferShowCount = 0
        // ActionHandler(9) prepares the intent; backing out of that paywall must show the cross
        // offer rather than finish the paywall.
        val paywall = open(Intent(app, PaywallActivity::class.java).apply { ActionHandler(9).invoke(this) })
        paywall.onBackPressedDispatcher.onBackPressed()
        paywall.supportFragmentManager.executePendingTransactions()
        val offer = paywall.supportFragmentManager.findFragmentByTag("cross_offer") as CrossOfferDialog
        // The offer shown must be for the product id sub_year_39.99.
        assertEquals("sub_year_39.99", offer.crossOfferId)
        assertTrue(offer.dialog!!.isShowing)
        // Closing the offer leaves the paywall.
        offer.binding.close.performClick()
        paywall.supportFragmentManager.executePendingTransactions()
        // The paywall finishes once the offer is closed.
        assertTrue(paywall.isFinishing)
    }
}
