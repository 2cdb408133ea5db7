/*
 * Drives a purchase paywall whose layout and views come from subclasses. onCreate sets the content
 * view and adds one invisible card per configured product. It then loads store products in
 * lifecycleScope and hands them to bindProductCards, which fills prices and savings and picks the
 * starting selection. The shared state is selectedProduct, defaultProduct and products:
 * selectProduct, selectDefaultProduct, the trial switch handlers and updateConditionsText read or
 * rewrite it and repaint the cards and title. Every way out (the back button, back navigation, a
 * confirmed close dialog) goes through showCrossOffer, which shows a cross offer dialog or
 * finishes the activity.
 */
package app.paywall2

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.billing.BillingManager
import app.billing.PremProduct
import app.billing.ProductPeriod
import app.chat.dialogs.CrossOfferDialog
import app.chat.handlers.BaseActivity
import app.chat.media.crossOfferShowCount
import app.chat.media.getNavigationBarHeight
import app.chat.media.getStatusBarHeight
import app.chat.media.isOpenedFromOnboarding
import app.chat.media.logEvent
import app.chat.media.setImmersiveMode
import app.config.RemoteConfigLoader
import app.ui.callbacks.TargetAction
import ads.AdRemovalObserver
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.MainActivity
import uz.yordamchi.azizbek.R
import kotlin.random.Random

/**
 * Subclasses supply the binding and the views through the abstract members; all of them must
 * resolve by the time onCreate calls setContentView(binding.root) and wires them.
 */
abstract class BasePaywallActivity: BaseActivity() {

    /**
     * onCreate calls this once per configured product, and each result's root is added to
     * productContainer, so each call must return a new, unattached card.
     */
    abstract fun inflateProductBinding(): ProductViewHolder

    abstract val binding: ViewBinding

    abstract val backButton: AppCompatImageView

    abstract val saveCard: MaterialCardView

    abstract val titleText: MaterialTextView

    abstract val contentFrame: FrameLayout

    abstract val footerText: TextView

    abstract val productContainer: LinearLayoutCompat

    abstract val progressIndicator: CircularProgressIndicator

    abstract val closeView: View

    abstract val legalText: TextView

    open val dimAlpha: Float = 0.3f

    /**
     * Read when the activity object is constructed, before onCreate; its product list sets how
     * many cards exist, and its default and trial ids choose the starting card.
     */
    val paywallState = RemoteConfigLoader.loadAppConfig().paywallConfig.paywall

    /**
     * Stays null until the store products are bound.
     */
    var selectedProduct: PremProduct? = null

    /**
     * The loaded product whose id equals paywallState.default; stays null if the store lookup did
     * not return it.
     */
    var defaultProduct: PremProduct? = null

    /**
     * Empty until the lookup in onCreate finishes; afterwards it holds at most one product per
     * period, in findProducts order.
     */
    var products: List<PremProduct> = emptyList()

    @Inject
    lateinit var billingProvider: BillingManager

    /**
     * OR-ing the flag keeps whatever paint flags the texts already had.
     */
    fun underlineTexts() {
        legalText.paintFlags = legalText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        footerText.paintFlags = footerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Return half of the arrow nudge: it slides the arrow to -amount over 900 ms, then calls
     * animateArrow again, so the two form an endless back-and-forth.
     */
    private class ArrowAnimator(
        private val view: View,
        private val amount: Float,
        private val activity: BasePaywallActivity
    ) : Runnable {
        override fun run() {
            view.animate().translationX(-amount).setDuration(900).withEndAction {
                activity.animateArrow()
            }.start()
        }
    }

    /**
     * At density 2.0 the arrow swings between +8 px and -8 px, 900 ms per leg. Layouts without
     * arrow_continue simply get no animation.
     */
    fun animateArrow() {
        val distance = 4f * resources.displayMetrics.density
        val arrow = findViewById<View>(R.id.arrow_continue) ?: return

        arrow.animate().translationX(distance).setDuration(900).setInterpolator(LinearInterpolator())
            .withEndAction(ArrowAnimator(arrow, distance, this))
            .start()
    }

    /**
     * Shows the cross offer only when its kind is not "none", it has at least one product, the
     * show count is under the limit, and the screen was opened neither from onboarding nor from
     * the splash.
     */
    fun showCrossOffer() {
        val offer = RemoteConfigLoader.loadAppConfig().offerConfig
        val config = offer.config

        val productId = config.products.firstOrNull()?.id

        if (offer.kind != "none" && productId != null && crossOfferShowCount < config.limit && !isOpenedFromOnboarding() && !intent.getBooleanExtra("open_from_splash", false)) {
            // Counted before showing, so the limit caps how many dialogs are opened, not how many
            // are acted on.
            crossOfferShowCount++
            val ctaText = config.getButtonText(this, productId)
            CrossOfferDialog().apply {
                this.crossOfferId = productId
                this.cta = ctaText
            }.show(supportFragmentManager, "cross_offer")
        } else {
            // When the paywall was the entry point, MainActivity is started first so finishing
            // does not leave an empty task.
            if (isOpenedFromOnboarding() || intent.getBooleanExtra("open_from_splash", false)) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    /**
     * Margins are added to rather than set, so a second call would add the bar heights again.
     */
    open fun applyWindowInsets() {
        val topBar = binding.root.findViewById<View>(R.id.topBar)
        topBar?.let {
            val params = it.layoutParams as MarginLayoutParams
            params.topMargin += getStatusBarHeight()
            it.layoutParams = params
        }

        val navBarHeight = getNavigationBarHeight()
        val footerParams = footerText.layoutParams as? MarginLayoutParams
        val currentFooterBottomMargin = footerParams?.bottomMargin ?: 0
        // Both footer and legal text get the same bottom margin, so the legal text ends up level
        // with the footer rather than keeping its own offset.
        val newBottomMargin = currentFooterBottomMargin + navBarHeight

        (footerText.layoutParams as MarginLayoutParams).apply {
            bottomMargin = newBottomMargin
        }.let { footerText.layoutParams = it }

        // The legal text is aligned with the footer's new bottom margin
        (legalText.layoutParams as MarginLayoutParams).apply {
            bottomMargin = newBottomMargin
        }.let { legalText.layoutParams = it }
        setImmersiveMode(binding.root)
    }

    open fun bindProductCards() {
        // Each child is paired with the product at the same index; a card without a product stays
        // shown without a price.
        for ((index, child) in productContainer.children.withIndex()) {
            // Cards were inflated invisible in onCreate; they are revealed only once products are
            // known.
            val holder = ProductViewHolder.bind(child)

            holder.root.isVisible = true

            val product = products.getOrNull(index) ?: continue
            bindProductDetails(product, holder)

            // products is non-empty here because getOrNull found an entry; minBy uses
            // ProductPeriod's ordering. The shortest-period card hides its save badge but keeps
            // its space, so card heights stay equal.
            val minPeriodProduct = products.minBy { it.period }
            val isMinPeriod = minPeriodProduct == product

            if (!isMinPeriod) {
                holder.saveCard.isVisible = true
                showSavePercent(product, minPeriodProduct)
            } else {
                holder.saveCard.isInvisible = true
            }
        }
        // An id missing from the list gives -1, which is clamped so the first card is selected.
        val index = maxOf(0, paywallState.getProductIds().indexOf(paywallState.default))
        selectProduct(index)

        // When trial-by-default is on, the trial target overrides the index selection and the
        // switch is synced to it.
        if (paywallState.trialDefaultSelected) {
            selectDefaultProduct()
            binding.root.findViewById<CompoundButton>(R.id.trialSwitch)?.updateTrialSwitch()
        }
    }

    /**
     * The whole row acts as the switch. Turning it on when the selection has no trial days moves
     * to the trial target; turning it off when the selection has trial days moves to the first
     * product. Otherwise only the title text changes.
     */
    fun ViewGroup.bindClickableGroup(switch: CompoundButton) {
        isVisible = true
        setOnClickListener {
            val isChecked = !switch.isChecked
            switch.isChecked = isChecked
            val trialDays = selectedProduct?.trialDays
            if (isChecked && (trialDays ?: 0) <= 0) {
                selectDefaultProduct()
                updateConditionsText()
            } else if (!isChecked && (trialDays ?: 0) > 0) {
                selectProduct(0)
                updateConditionsText()
            }
            val strResId = if (isChecked) R.string.free_trial_enabled else R.string.enable_free_trial
            findViewById<TextView>(R.id.trialSwitchTitle)?.setText(strResId)
        }
    }

    /**
     * The sequence is lazy and rebinds each child every time it is iterated; nothing is cached.
     */
    fun createBindingList(): Sequence<ProductViewHolder> {
        return productContainer.children.map(ProductViewHolder.Companion::bind)
    }

    fun updateCardSelection(selectedIndex: Int) {
        for ((index, viewHolder) in createBindingList().withIndex()) {
            if (index == selectedIndex) showCardSelected(viewHolder) else showCardUnselected(viewHolder)
        }
    }

    /**
     * selectDefaultProduct writes defaultProduct's details into the trial target card. Leaving
     * that selection first restores that card with the product that really sits at its index.
     */
    open fun selectProduct(index: Int) {

        if (selectedProduct == defaultProduct && defaultProduct != null) {
            val defIndex = indexOfDefaultProduct()
            if (defIndex >= 0) {
                selectedProduct = products[defIndex]
                val defView = productContainer.getChildAt(defIndex)
                val defHolder = ProductViewHolder.bind(defView)
                bindProductDetails(selectedProduct!!, defHolder)
            }
        }
        // An out-of-range index leaves the selection and cards as they were (apart from the
        // restore above) and skips the title update.
        selectedProduct = products.getOrNull(index) ?: return
        updateCardSelection(index)
        titleText.text = paywallState.getButtonText(this, selectedProduct!!.id)
    }

    /**
     * The card position comes from trial.targetId while the product shown comes from
     * defaultProduct; the method does nothing if either is missing.
     */
    fun selectDefaultProduct() {
        val index = indexOfDefaultProduct()
        if (index < 0) return

        selectedProduct = defaultProduct ?: return

        val view = productContainer.getChildAt(index)
        val holder = ProductViewHolder.bind(view)
        bindProductDetails(selectedProduct!!, holder)
        updateCardSelection(index)
        titleText.text = paywallState.getButtonText(this, selectedProduct!!.id)
        updateConditionsText()
    }

    /**
     * Repaints one card as selected; updateCardSelection pairs it with showCardUnselected for
     * every other card.
     */
    open fun showCardSelected(holder: ProductViewHolder) {
        val colorStateList = ContextCompat.getColorStateList(this, R.color.primary)

        holder.card.apply {
            setStrokeColor(colorStateList)
            backgroundTintList = ContextCompat.getColorStateList(this@BasePaywallActivity, R.color.primary_10)
        }
        holder.root.findViewById<ImageView>(R.id.checkImg)?.setImageResource(R.drawable.ic_radio_checked)
    }

    /**
     * A yearly trial product gives "<just> <then> <price> / <year label>", with the then and
     * period words lowercased. A weekly product without a trial gives "<price> / <week label>".
     */
    open fun bindProductDetails(product: PremProduct, holder: ProductViewHolder) {
        val period = product.period
        val periodText = resources.getString(period.labelResId()).lowercase()

        val price = buildString {
            if (product.hasTrial) {
                append(getString(R.string.str_then).lowercase()).append(" ")
            }
            append(product.price.formatted).append(" / ").append(periodText)
        }.let { if (period == ProductPeriod.Year) getString(R.string.str_just) + " " + it else it }

        holder.price.text = price

        // One-time purchases always say billed once. Subscriptions show the trial days if they
        // have a trial, otherwise a fixed line for their period.
        val periodDescription = if (product.isSubscription) {
            if (product.hasTrial) {
                getString(R.string.trial_text, product.trialDays.toString())
            } else {
                when (period) {
                    ProductPeriod.Week -> getString(R.string.weekly_access)
                    ProductPeriod.Month -> getString(R.string.monthly_access)
                    ProductPeriod.Month3 -> getString(R.string.every_3_months)
                    ProductPeriod.Month6 -> getString(R.string.every_6_months)
                    ProductPeriod.Year -> getString(R.string.yearly_access)
                    else -> ""
                }
            }
        } else {
            getString(R.string.billed_once)
        }
        holder.periodText.text = periodDescription
    }

    /**
     * Compares the product with the shortest-period product scaled up to the same span. Example: a
     * monthly minimum at 10.0 and a yearly product at 90.0 give multiplier 12, base 120, and (120
     * - 90) / 120 * 100 = 25, shown as "25".
     */
    open fun showSavePercent(product: PremProduct, minPeriodProduct: PremProduct) {
        val savePrice = minPeriodProduct.price.amount.toFloat()
        val multiplier = when (product.period) {
            ProductPeriod.Week -> 1
            ProductPeriod.Month -> 4
            ProductPeriod.Month3 -> if (minPeriodProduct.period == ProductPeriod.Month) 3 else 12
            ProductPeriod.Month6 -> when (minPeriodProduct.period) {
                ProductPeriod.Month -> 6
                ProductPeriod.Month3 -> 2
                else -> 24
            }
            else -> when (minPeriodProduct.period) {
                ProductPeriod.Month -> 12
                ProductPeriod.Month3 -> 4
                ProductPeriod.Month6 -> 2
                else -> 52
            }
        }
        // toInt truncates, so 24.9 displays as 24.
        val savePercent = (savePrice * multiplier).let { (it - product.price.amount) / it * 100 }

        // Only this product's own card gets its saving.
        val holder = createBindingList().elementAtOrNull(products.indexOf(product)) ?: return
        holder.savePercent.text = getString(R.string.save_percent, savePercent.toInt().toString())
    }

    /**
     * Counterpart of showCardSelected: divider stroke, transparent fill, unchecked radio.
     */
    open fun showCardUnselected(holder: ProductViewHolder) {
        val colorStateList = ContextCompat.getColorStateList(this, R.color.divider)

        holder.card.apply {
            setStrokeColor(colorStateList)
            backgroundTintList = ContextCompat.getColorStateList(this@BasePaywallActivity, android.R.color.transparent)
        }
        holder.root.findViewById<ImageView>(R.id.checkImg)?.setImageResource(R.drawable.ic_radio_unchecked)
    }

    /**
     * Week and Month get their own wording; every other period uses the annual string. Without a
     * selected product nothing changes.
     */
    open fun updateConditionsText() {
        val product = selectedProduct ?: return
        val periodNameRes =
            when (product.period) {
                ProductPeriod.Week -> getString(R.string.weekly)
                ProductPeriod.Month -> getString(R.string.monthly)
                else -> getString(R.string.annually)
            }.lowercase()
        val conditionText = if (product.hasTrial)
            getString(R.string.conditions_trial, product.trialDays.toString(), periodNameRes)
        else
            getString(R.string.conditions_no_trial, periodNameRes)
        binding.root.findViewById<TextView>(R.id.conditions)?.text = conditionText
    }

    /**
     * The checked state follows the selected product (on when it has trial days) rather than the
     * user's last tap.
     */
    fun CompoundButton.updateTrialSwitch() {
        isChecked = (selectedProduct?.trialDays ?: 0) > 0
        val strResId = if (isChecked) R.string.free_trial_enabled else R.string.enable_free_trial
        binding.root.findViewById<TextView>(R.id.trialSwitchTitle)?.setText(strResId)
    }

    fun showSubsDescription() {
        binding.root.findViewById<View>(R.id.subsDescription)?.visibility = View.VISIBLE
    }

    /**
     * Returns -1 when no loaded product has the trial target id.
     */
    fun indexOfDefaultProduct() = products.indexOfFirst { it.id == paywallState.trial.targetId }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        logEvent(null, "show_paywall")
        // Back navigation never closes the screen directly; it always goes through the cross offer
        // check.
        onBackPressedDispatcher.addCallback {
            showCrossOffer()
        }

        // One coin flip per creation puts the back button and the close view on opposite sides.
        val alignEnd = Random.nextBoolean()

        backButton.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = if (alignEnd) {
                Gravity.END or Gravity.CENTER_VERTICAL
            } else {
                Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        closeView.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = if (alignEnd) {
                Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                Gravity.END or Gravity.CENTER_VERTICAL
            }
        }

        // The back button is hidden and unclickable for 2000 ms, then fades in over 500 ms.
        backButton.isEnabled = false
        backButton.alpha = 0f
        binding.root.postDelayed({
            backButton.apply {
                isEnabled = true
                animate().alpha(1f).setDuration(500).start()
            }
        }, 2000)

        backButton.setOnClickListener {
            showCrossOffer()
        }

        // closeView is hidden here, so its confirmation dialog can only appear if a subclass makes
        // it visible again.
        closeView.isGone = true
        if (isOpenedFromOnboarding()) showSubsDescription()
        animateArrow()
        footerText.setOnClickListener {
        }
        legalText.setOnClickListener {
        }
        closeView.setOnClickListener {
            // Only the positive answer leaves through showCrossOffer; the negative one just
            // dismisses the dialog.
            AlertDialog.Builder(this).setTitle(R.string.warning)
                .setMessage(R.string.paywall_warning_dialog_message)
                .setPositiveButton(R.string.yes) { _, _ -> showCrossOffer() }
                .setNegativeButton(R.string.no, null).show()
        }

        // Product Cards
        productContainer.removeAllViews()
        // The card count comes from the configuration, so it can exceed the number of products the
        // store returns.
        for (index in paywallState.products.indices) {
            val inflatedBinding = inflateProductBinding()
            inflatedBinding.root.visibility = View.INVISIBLE

            // Each listener captures its own card index, which is also the index selectProduct
            // looks up in products.
            val clickListener = View.OnClickListener {
                selectProduct(index)
            }

            inflatedBinding.card.setOnClickListener(clickListener)
            productContainer.addView(inflatedBinding.root)
        }

        lifecycleScope.launch {
            // The progress indicator stays visible and the cards stay invisible until this lookup
            // finishes.
            products = billingProvider.findProducts(paywallState.getProductIds())
            // When several products share a period, only the first one in findProducts order is
            // kept.
            products = products.distinctBy { it.period }
            defaultProduct = products.find { it.id == paywallState.default }
            progressIndicator.isVisible = false
            bindProductCards()
        }

        // A completed purchase logs its events and leaves the paywall.
        AdRemovalObserver(this, "removeAd") {
            TargetAction(this, 1).invoke()
        }
    }

    /**
     * The glare that sweeps across the continue button.
     */
    fun getSlideView(): View = contentFrame.getChildAt(0) ?: contentFrame

    /**
     * Buy, restore, the two links and the free-trial switch.
     */
    fun wireControls(restore: View) {
        // Subclasses call this with their restore view; the integer passed to each listener is
        // what tells the actions apart.
        saveCard.setOnClickListener(PaywallClickListener(this, 4))
        restore.setOnClickListener(PaywallClickListener(this, 2))
        footerText.setOnClickListener(PaywallClickListener(this, 0))
        legalText.setOnClickListener(PaywallClickListener(this, 1))
        // Without a trial switch the method stops here, so trialSwitchBox stays unwired as well.
        val trialSwitch = binding.root.findViewById<CompoundButton>(R.id.trialSwitch) ?: return
        trialSwitch.setOnClickListener(ClickActions(this, 0, trialSwitch))
        binding.root.findViewById<ViewGroup>(R.id.trialSwitchBox)?.bindClickableGroup(trialSwitch)
    }
}
