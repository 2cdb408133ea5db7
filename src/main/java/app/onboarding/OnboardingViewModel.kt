package app.onboarding

import androidx.lifecycle.ViewModel

/**
 * The onboarding page the user is on, counted from 1.
 */
class OnboardingViewModel : ViewModel() {
    var step = 0

    fun currentStep(): Int = step
}
