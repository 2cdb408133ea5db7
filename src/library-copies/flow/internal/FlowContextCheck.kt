/*
 * Serves as a fold function over an emitting coroutine's context, comparing each element with the
 * same key in the owner's collectContext. Each matching element adds one to the accumulator, and a
 * differing non-Job element yields Int.MIN_VALUE. For the Job, the emitter's chain of scope
 * coroutines is walked, and check throws IllegalStateException unless it reaches the collecting
 * job.
 */
package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.ScopeCoroutine

internal class FlowContextCheck(@JvmField val owner: SafeCollector) : Lambda<Int>(2),
    Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(accumulator: Int, top: CoroutineContext.Element): Int {
        val key = top.key
        val collectElement = owner.collectContext[key]
        if (key === Job.Key) {
            val collectJob = collectElement as Job?
            var topParent: Job? = top as Job
            // Walk up through scope coroutines until the collecting job or another parent is reached.
            while (true) {
                if (topParent == null) break
                if (topParent === collectJob || topParent !is ScopeCoroutine<*>) {
                    break
                }
                // A scope coroutine without a parent handle makes topParent null. This ends the
                // loop and passes the check only when the collector has no job, in which case the
                // accumulator is returned unchanged.
                topParent = (topParent as JobSupport).parentHandle?.parent
            }
            check(topParent === collectJob) {
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $topParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            return if (collectJob != null) accumulator + 1 else accumulator
        }
        return if (top !== collectElement) Int.MIN_VALUE else accumulator + 1
    }
}
