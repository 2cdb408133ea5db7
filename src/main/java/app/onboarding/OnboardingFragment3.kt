/*
 * Third onboarding page whose three items start invisible when the view is built and fade in one
 * after another each time the page resumes.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.ui.binding.OnboardingThreeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnboardingFragment3 : BaseOnboardingFragment<OnboardingThreeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OnboardingThreeBinding.inflate(inflater, container, false)

    override val pageIndex = 3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero alpha is the start state for the fades in onResume; once a fade ends alpha stays 1,
        // so later resumes show no change unless the view is rebuilt.
        binding.item1.alpha = 0f
        binding.item2.alpha = 0f
        binding.item3.alpha = 0f
    }

    override fun onResume() {
        super.onResume()

        // Fade the items in one after another
        lifecycleScope.launch {
            binding.item1.animate().alpha(1f).setDuration(1000).setInterpolator(DecelerateInterpolator()).start()
            // start() returns at once, so with these delays the fades overlap: item2 starts at 200
            // ms, item3 at 400 ms, and all finish by 1400 ms.
            delay(200)
            binding.item2.animate().alpha(1f).setDuration(1000).setInterpolator(DecelerateInterpolator()).start()
            delay(200)
            binding.item3.animate().alpha(1f).setDuration(1000).setInterpolator(DecelerateInterpolator()).start()
        }
    }
}
