/*
 * Lets a collector be invoked like a suspending function, passing each value to emit.
 */
package flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal class UndispatchedEmitCoroutine(private val collector: FlowCollector<Any?>) {
    suspend operator fun invoke(value: Any?) {
        collector.emit(value)
    }
}
