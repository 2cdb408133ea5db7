package app.billing

/**
 * The premium test that the ads use.
 */
interface BillingProvider {
    fun hasSubscriptions(): Boolean
}
