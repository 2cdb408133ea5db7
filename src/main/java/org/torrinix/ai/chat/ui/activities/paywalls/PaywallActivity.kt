/*
 * Feeds BasePaywallActivity the views of the Paywall1Binding layout. Each override is a getter
 * over the lazy binding, so the first read of any of them inflates the layout. closeView and
 * legalText are looked up by id on every read, and product rows are inflated from ProductBinding.
 * After the base onCreate runs, the restore view goes to wireControls.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.paywall2.BasePaywallActivity
import app.paywall2.ProductViewHolder
import app.ui.binding.Paywall1Binding
import app.ui.binding.ProductBinding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import uz.yordamchi.azizbek.R

/**
 * The first paywall, for any paywall config other than v2, v3, v4, v5 and v10.
 */
@AndroidEntryPoint(BasePaywallActivity::class)
class PaywallActivity : Hilt_PaywallActivity() {

    /**
     * Built on first read; the cast throws if TargetAction returns another type.
     */
    override val binding: Paywall1Binding by lazy { TargetAction(this, 2).invoke() as Paywall1Binding }

    override val backButton get() = binding.close

    override val saveCard get() = binding.continueBtn

    override val titleText get() = binding.continueText

    override val contentFrame get() = binding.glareFrame

    override val footerText get() = binding.terms

    override val productContainer get() = binding.productsBox

    override val progressIndicator get() = binding.progressBar

    /**
     * Found by id in the root on each read, rather than through a binding field.
     */
    override val closeView: View get() = binding.root.findViewById<AppCompatImageView>(R.id.closeWarning)

    override val legalText: TextView get() = binding.root.findViewById(R.id.conditions)

    override fun inflateProductBinding(): ProductViewHolder =
        ProductViewHolder.bind(ProductBinding.inflate(layoutInflater, productContainer, false).root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base setup is done before restore is wired.
        wireControls(binding.restore)
    }
}
