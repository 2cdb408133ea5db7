/*
 * Paywall v2 maps the PaywallV2Binding views onto BasePaywallActivity, with rows inflated from
 * ProductV2Binding. After the base class binds the product cards, weekHolders picks the visible
 * ones and, if any exist, a WeeklyPriceAligner coroutine lines up their weekly price labels. The
 * aligner reads weekHolders again when it runs.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.paywall2.BasePaywallActivity
import app.paywall2.ProductViewHolder
import app.ui.binding.PaywallV2Binding
import app.ui.binding.ProductV2Binding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uz.yordamchi.azizbek.R

/**
 * Paywall v2: cards with the weekly price beside each plan.
 */
@AndroidEntryPoint(BasePaywallActivity::class)
class PaywallActivity2 : Hilt_PaywallActivity2() {

    override val binding: PaywallV2Binding by lazy { TargetAction(this, 4).invoke() as PaywallV2Binding }

    override val backButton get() = binding.close

    override val saveCard get() = binding.continueBtn

    override val titleText get() = binding.continueText

    override val contentFrame get() = binding.glareFrame

    override val footerText get() = binding.terms

    override val productContainer get() = binding.productsBox

    override val progressIndicator get() = binding.progressBar

    override val closeView: View get() = binding.root.findViewById<AppCompatImageView>(R.id.closeWarning)

    /**
     * Taken straight from the binding, unlike the layouts that look up a conditions view by id.
     */
    override val legalText get() = binding.privacy

    override fun inflateProductBinding(): ProductViewHolder =
        ProductViewHolder.bind(ProductV2Binding.inflate(layoutInflater, productContainer, false).root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wireControls(binding.restore)
    }

    /**
     * Hidden cards are left out, so only visible cards are measured and moved; the result can be
     * empty.
     */
    fun weekHolders(): List<ProductViewHolder> = createBindingList().filter { it.root.visibility == View.VISIBLE }.toList()

    override fun bindProductCards() {
        // The cards must exist before they are filtered and aligned.
        super.bindProductCards()
        // The weekly prices are lined up once the cards are laid out.
        if (weekHolders().isNotEmpty()) {
            // Runs in lifecycleScope and suspends across pre-draw passes, so the alignment
            // finishes after the layout pass, not during this call.
            lifecycleScope.launch { WeeklyPriceAligner(this@PaywallActivity2).align() }
        }
    }
}
