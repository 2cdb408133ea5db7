/*
 * Paywall v5 maps the ActivityPaywallBinding views onto BasePaywallActivity and inflates product
 * rows from ProductV5Binding. Its only addition to the base flow is passing the restore view to
 * wireControls once the base onCreate has run.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.paywall2.BasePaywallActivity
import app.paywall2.ProductViewHolder
import app.ui.binding.ActivityPaywallBinding
import app.ui.binding.ProductV5Binding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import uz.yordamchi.azizbek.R

/**
 * Paywall v5.
 */
@AndroidEntryPoint(BasePaywallActivity::class)
class PaywallActivity5 : Hilt_PaywallActivity5() {

    /**
     * Inflated on first read of any view getter; the cast throws if TargetAction returns another
     * type.
     */
    override val binding: ActivityPaywallBinding by lazy { TargetAction(this, 7).invoke() as ActivityPaywallBinding }

    override val backButton get() = binding.close

    override val saveCard get() = binding.continueBtn

    override val titleText get() = binding.continueText

    override val contentFrame get() = binding.glareFrame

    override val footerText get() = binding.terms

    override val productContainer get() = binding.productsBox

    override val progressIndicator get() = binding.progressBar

    /**
     * Looked up by id in the root on every read, not through a binding field.
     */
    override val closeView: View get() = binding.root.findViewById<AppCompatImageView>(R.id.closeWarning)

    override val legalText get() = binding.privacy

    override fun inflateProductBinding(): ProductViewHolder =
        ProductViewHolder.bind(ProductV5Binding.inflate(layoutInflater, productContainer, false).root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the base class is set up before restore is wired.
        wireControls(binding.restore)
    }
}
