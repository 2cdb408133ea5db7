package app.paywall2

/**
 * Sweeps the glare across the continue button, again every few seconds while the paywall is open.
 */
internal class DelayedActionRunnable(private val activity: BasePaywallActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        SlideAnimator(activity, activity.getSlideView().width.toFloat()).run()
        activity.binding.root.postDelayed(this, 3000)
    }
}
