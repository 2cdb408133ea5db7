package app.paywall2

import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.chat.media.logEvent
import app.onboarding.OnboardingFragment5
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * kind is 0 for a paywall product option, 1 for an onboarding option, and any other value for a
 * dots indicator.
 */
internal class IndexClickListener private constructor(
    private val kind: Int,
    private val index: Int,
    private val owner: Any
) : View.OnClickListener {

    constructor(index: Int, fragment: OnboardingFragment5) : this(1, index, fragment)

    /**
     * The argument order differs from the primary constructor, and kind comes last here.
     */
    constructor(owner: KeyEvent.Callback, index: Int, kind: Int) : this(kind, index, owner)

    override fun onClick(view: View?) {
        when (kind) {
            // subs offer option
            0 -> {
                val activity = owner as BasePaywallActivity
                // Clicks are ignored while products is empty.
                if (activity.products.isNotEmpty()) {
                    activity.selectProduct(index)
                    val productId = activity.selectedProduct?.productId?.replace('.', '_')
                    logEvent(null, "click_paywall_sel_${productId}")
                }
            }

            // onboard option
            1 -> {
                val fragment = owner as OnboardingFragment5
                // The logged option is one-based, so index 0 logs option1.
                logEvent(null, "click_onboard_step5_option${index + 1}")
                fragment.selectOption(index)
            }

            // dots indicator
            else -> {
                val dots = owner as DotsIndicator
                if (dots.dotsClickable) {
                    val pager = dots.pager
                    val pageCount = if (pager != null) pager.count else 0
                    // With no pager pageCount is 0, so the click is ignored. The index is applied
                    // only below pageCount, with a smooth scroll.
                    if (index < pageCount) {
                        val attachedPager = dots.pager!!
                        attachedPager.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
}
