/*
 * Closing this scope, for example through use, cancels the Job held in its context.
 */
package coroutinescope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloseable(override val coroutineContext: CoroutineContext) :
    CoroutineScope, AutoCloseable {
    override fun close() {
        coroutineContext.cancel(null)
    }
}
