package common

/**
 * Set once the placed widgets have been asked to refresh in this process.
 */
object WidgetUpdateFlag {
    @Volatile
    var sent = false
}
