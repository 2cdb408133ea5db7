/*
 * A Timeout that ignores every setting, returns itself, and never throws when checked.
 */
package app.bytes

import java.util.concurrent.TimeUnit

class NoOpTimeout : Timeout() {
	override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
		return this
	}
	
	override fun timeout(timeout: Long): Timeout {
		return this
	}
	
	override fun throwIfReached() {
		// No-op.
	}
}
