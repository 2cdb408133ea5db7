package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import org.torrinix.ai.chat.helpers.OnceResumeContinuation

/**
 * Resumes the connecting coroutine once setup finishes, whether the store answered or not.
 */
internal class ConnectionTask(
    private val onceResume: OnceResumeContinuation<Unit>,
    private val manager: BillingManager
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        onceResume.resume(Unit)
    }

    override fun onBillingServiceDisconnected() {
        onceResume.resume(Unit)
    }
}
