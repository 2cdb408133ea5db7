package util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set when the app's one-time start-up has run in this process.
 */
object StartupFlag {
    val started = AtomicBoolean(false)
}
