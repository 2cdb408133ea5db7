package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.binding.OnboardingFourBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OnboardingFragment4 : BaseOnboardingFragment<OnboardingFourBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OnboardingFourBinding.inflate(inflater, container, false)

    override val pageIndex = 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scrollView = binding.scrollView
        // This lives outside the loop so the direction is kept between edges.
        var direction = 1 // 1 for down, -1 for up

        viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // Reverse the direction at the top and bottom edges
                val isAtTop = scrollView.scrollY == 0
                val canScrollDown = scrollView.canScrollVertically(1)
                // Top is checked first, so content that cannot scroll at all keeps direction down.
                if (isAtTop) {
                    direction = 1
                } else if (!canScrollDown) {
                    direction = -1
                }
                scrollView.scrollBy(
                    0,
                    direction
                )
                // One pixel per 10 ms is roughly 100 px per second. The loop stops when this
                // view is destroyed.
                delay(10)
            }
        }
    }
}
