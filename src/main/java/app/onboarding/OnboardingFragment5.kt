/*
 * Fifth onboarding page that makes each child of binding.items clickable, passing its position and
 * this fragment to an IndexClickListener.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.paywall2.IndexClickListener
import app.ui.binding.OnboardingFiveBinding

class OnboardingFragment5 : BaseOnboardingFragment<OnboardingFiveBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OnboardingFiveBinding.inflate(inflater, container, false)

    override val pageIndex = 5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indices follow child order, so the first child gets 0 and reordering the layout changes
        // each child's index.
        binding.items.children.forEachIndexed { index, view -> view.setOnClickListener(IndexClickListener(index, this@OnboardingFragment5)) }
    }
}
