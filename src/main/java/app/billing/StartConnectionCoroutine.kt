/*
 * Suspends the caller until the billing client's connection setup reports back through
 * ConnectionTask.
 */
package app.billing

import org.torrinix.ai.chat.helpers.OnceResumeContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StartConnectionCoroutine(
    private val billingManager: BillingManager
) {

    /**
     * Cancelling the caller ends this wait, but the startConnection call itself is not stopped
     * here.
     */
    suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->

        val setupFinishedListener = OnceResumeContinuation(continuation)
        billingManager.billingClient.startConnection(
            ConnectionTask(
                setupFinishedListener,
                billingManager
            )
        )
    }

}
