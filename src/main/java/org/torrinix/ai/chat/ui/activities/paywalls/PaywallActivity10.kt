/*
 * Paywall v10 maps the Paywall10Binding views onto BasePaywallActivity and uses ProductV4Binding
 * rows. Beyond the base flow, selectProduct shows the chosen product's formatted price and rebinds
 * the continue button to that product, so the price text and the button's action follow the latest
 * selection.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.paywall2.ClickActions
import app.paywall2.BasePaywallActivity
import app.paywall2.ProductViewHolder
import app.ui.binding.Paywall10Binding
import app.ui.binding.ProductV4Binding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import uz.yordamchi.azizbek.R

/**
 * Paywall v10: one offer with its price.
 */
@AndroidEntryPoint(BasePaywallActivity::class)
class PaywallActivity10 : Hilt_PaywallActivity10() {

    override val binding: Paywall10Binding by lazy { TargetAction(this, 3).invoke() as Paywall10Binding }

    override val backButton get() = binding.close

    override val saveCard get() = binding.continueBtn

    override val titleText get() = binding.continueText

    override val contentFrame get() = binding.glareFrame

    override val footerText get() = binding.privacyAndTerms

    override val productContainer get() = binding.productsBox

    override val progressIndicator get() = binding.progressBar

    override val closeView: View get() = binding.root.findViewById<AppCompatImageView>(R.id.closeWarning)

    /**
     * Looked up by id on each read; there is no binding field for it.
     */
    override val legalText: TextView get() = binding.root.findViewById(R.id.conditions)

    override fun inflateProductBinding(): ProductViewHolder =
        ProductViewHolder.bind(ProductV4Binding.inflate(layoutInflater, productContainer, false).root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wireControls(binding.restore)
    }

    override fun selectProduct(index: Int) {
        // The base selection runs first, so selectedProduct already holds the new pick.
        super.selectProduct(index)
        // With nothing selected, the earlier price text and click listener stay as they were.
        val product = selectedProduct ?: return
        binding.priceText.text = product.price.formatted
        // Replaces any earlier listener on the button, so a click acts only on the latest product.
        saveCard.setOnClickListener(ClickActions(this, 1, product))
    }
}
