/*
 * Slides the arrow view left by distance at constant speed over 900 ms, then hands control back to
 * the activity's animateArrow.
 */
package app.paywall2

import android.view.View
import android.view.animation.LinearInterpolator

internal class ArrowAnimator(
    private val arrow: View,
    private val distance: Float,
    private val activity: BasePaywallActivity
) : Runnable {

    override fun run() {
        arrow.animate()
            .translationX(-distance)
            .setInterpolator(LinearInterpolator())
            .setDuration(900)
            .withEndAction(
                Runnable { activity.animateArrow() }
            ).start()
    }
}
