/*
 * Drives a suspending block with a receiver as a small step machine under the supplied context,
 * and each resume advances label by one step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.CoroutineContext

/**
 * Runs a suspending block with a receiver as a continuation bound to the given context.
 */
internal class ContextualSuspendBlockRunner(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend Any?.() -> Unit,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * 0 before the block starts, 1 after it has been invoked, and 2 once its result has been
     * returned; any later resume raises the error below.
     */
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // The block gets this runner as its continuation, so if it suspends, its outcome
                // comes back through step 1.
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                return result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
