/*
 * Paywall v4 maps the PaywallV4Binding views onto BasePaywallActivity and inflates product rows
 * from ProductV4Binding. It adds nothing to the base flow except passing the restore view to
 * wireControls after the base onCreate.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.paywall2.BasePaywallActivity
import app.paywall2.ProductViewHolder
import app.ui.binding.PaywallV4Binding
import app.ui.binding.ProductV4Binding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import uz.yordamchi.azizbek.R

/**
 * Paywall v4.
 */
@AndroidEntryPoint(BasePaywallActivity::class)
class PaywallActivity4 : Hilt_PaywallActivity4() {

    /**
     * Inflated on first read of any view getter; the cast throws if TargetAction returns another
     * type.
     */
    override val binding: PaywallV4Binding by lazy { TargetAction(this, 6).invoke() as PaywallV4Binding }

    override val backButton get() = binding.close

    override val saveCard get() = binding.continueBtn

    override val titleText get() = binding.continueText

    override val contentFrame get() = binding.glareFrame

    override val footerText get() = binding.terms

    override val productContainer get() = binding.productsBox

    override val progressIndicator get() = binding.progressBar

    /**
     * Looked up by id on every read instead of through the binding.
     */
    override val closeView: View get() = binding.root.findViewById<AppCompatImageView>(R.id.closeWarning)

    override val legalText get() = binding.privacy

    override fun inflateProductBinding(): ProductViewHolder =
        ProductViewHolder.bind(ProductV4Binding.inflate(layoutInflater, productContainer, false).root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base setup is done first.
        wireControls(binding.restore)
    }
}
