/*
 * A single Function1 callback for paywall activities, where kind decides what happens: a back
 * press, a restore result or an incoming intent.
 */
package app.paywall2

import androidx.lifecycle.Lifecycle
import app.chat.media.isOpenedFromOnboarding
import app.chat.media.runOnResume
import android.widget.Toast
import uz.yordamchi.azizbek.R

internal class PaywallCallback(
    private val activity: BasePaywallActivity,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            // onBackPressed
            0 -> if (!activity.isOpenedFromOnboarding() && !activity.intent.getBooleanExtra("open_from_splash", false)) {
                // The cross offer appears only when the paywall was opened neither from onboarding
                // nor with the open_from_splash extra.
                activity.showCrossOffer()
            }

            // checkPremium result: false when no subscription was found
            1 -> if (!(p1 as Boolean) && activity.lifecycle.currentState > Lifecycle.State.DESTROYED) {
                // The toast shows only when no subscription was found and the lifecycle state is
                // above DESTROYED.
                Toast.makeText(activity, R.string.subscriptions_not_found, Toast.LENGTH_SHORT).show()
            }

            // intent received: handled once the activity is resumed
            else -> {
                // Card rebinding waits until the activity is resumed.
                activity.lifecycle.runOnResume { activity.bindProductCards() }
            }
        }
    }
}
