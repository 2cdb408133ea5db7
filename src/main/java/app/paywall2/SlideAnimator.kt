/*
 * Makes the slide view visible, places it distance left of its origin, then moves it at constant
 * speed over 1200 ms to the root width plus distance.
 */
package app.paywall2

import android.view.View
import android.view.animation.LinearInterpolator

internal class SlideAnimator(
    private val activity: BasePaywallActivity,
    private val distance: Float
) : Runnable {

    override fun run() {
        activity.getSlideView().setVisibility(View.VISIBLE)
        activity.getSlideView().setTranslationX(-distance)
        activity.getSlideView().animate()
            .translationX(activity.binding.root.getWidth() + distance)
            .setDuration(1200).setInterpolator(LinearInterpolator())
            .start()
    }
}
