/*
 * Runs the billing manager's connection check from a coroutine.
 */
package app.billing

internal class InitCoroutine(
    private val billingManager: BillingManager
) {

    suspend fun run() {
       billingManager.ensureConnected()

    }

}
