/*
 * Runs the same two-step machine as the contextual runner, but for a typed receiver on a
 * restricted continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs a suspending block with a receiver as a continuation without its own context.
 */
internal class SuspendBlockRunner<T>(private val block: suspend T.() -> Unit, private val receiver: T, completion: Continuation<Any?>):
    RestrictedContinuationImpl(completion) {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failure passed in before the first step is rethrown, so the block never
                // starts.
                result.getOrThrow()
                return (block as Function2<T, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                // The block's outcome is unwrapped here, and a failure is rethrown to the
                // completion instead of being returned.
                return result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
