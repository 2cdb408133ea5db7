/*
 * Paywall v3 maps the PaywallV3Binding views onto BasePaywallActivity with ProductBinding rows.
 * After the base setup and the restore wiring, it starts an InfiniteScroller that moves the
 * feature strip back and forth by 1px steps in a coroutine.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.paywall2.BasePaywallActivity
import app.paywall2.ProductViewHolder
import app.ui.binding.PaywallV3Binding
import app.ui.binding.ProductBinding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import uz.yordamchi.azizbek.R

/**
 * Paywall v3: a scrolling feature strip above the plans.
 */
@AndroidEntryPoint(BasePaywallActivity::class)
class PaywallActivity3 : Hilt_PaywallActivity3() {

    override val binding: PaywallV3Binding by lazy { TargetAction(this, 5).invoke() as PaywallV3Binding }

    override val backButton get() = binding.close

    override val saveCard get() = binding.continueBtn

    override val titleText get() = binding.continueText

    override val contentFrame get() = binding.glareFrame

    override val footerText get() = binding.privacyAndTerms

    override val productContainer get() = binding.productsBox

    override val progressIndicator get() = binding.progressBar

    override val closeView: View get() = binding.root.findViewById<AppCompatImageView>(R.id.closeWarning)

    /**
     * Found by id in the root on each read, not through the binding.
     */
    override val legalText: TextView get() = binding.root.findViewById(R.id.conditions)

    override fun inflateProductBinding(): ProductViewHolder =
        ProductViewHolder.bind(ProductBinding.inflate(layoutInflater, productContainer, false).root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wireControls(binding.restore)
        // The new BooleanRef starts false and no reference to it is kept, so the strip never
        // pauses; the loop stops only when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch { InfiniteScroller(Ref.BooleanRef(), binding.featureScroller).scroll() }
    }
}
