package app.lifecycle

import androidx.lifecycle.p_2
import androidx.lifecycle.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

private class AwaitStateContinuation(
    private val owner: z_2,
    private val minState: p_2,
) {
    /**
     * When the owner is already destroyed, the scope is cancelled and this returns at once without
     * registering any observer.
     */
    suspend fun CoroutineScope.awaitState(): Unit =
        if (owner.d === p_2.DESTROYED) {
            // If the owner is already in the DESTROYED state, cancel the scope.
            cancel()
        } else {
            // The coroutine stays suspended until the observer resumes it. Cancelling the
            // coroutine unregisters the observer so the lifecycle stops holding it.
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = AwaitStateObserver(owner, minState, continuation, 0)
                owner.a(observer)
                continuation.invokeOnCancellation {
                    // When the coroutine is cancelled, remove the lifecycle observer.
                    owner.c(observer)
                }
            }
        }
}
