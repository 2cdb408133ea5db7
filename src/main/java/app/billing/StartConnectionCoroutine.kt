package app.billing

import settingsholder.ValueHolder
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StartConnectionCoroutine(
    private val billingManager: BillingManager
) {

    /**
     * The continuation goes to ConnectionTask, so run resumes only when that listener resumes it.
     */
    suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->

        val setupFinishedListener = ValueHolder(continuation)
        billingManager.getBillingClient().startConnection(
            ConnectionTask(
                setupFinishedListener,
                billingManager
            )
        )
    }

}
