/*
 * Wraps a collector of stream items and passes every emit on unchanged, so the message source can
 * feed the outer flow.
 */
package app.chat.repo

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector
import org.torrinix.ai.chat.data.repo.json_data.StreamData

class StreamCollectorAdapter(private val collector: FlowCollector<StreamData>): FlowCollector<StreamData>, FunctionAdapter {

    // equality follows the wrapped collector's emit reference
    override fun getFunctionDelegate(): Function<*> {
        // The delegate is a new function reference to emit bound to the wrapped collector, and its
        // arity of 2 counts the continuation.
        return FunctionReferenceImpl(
            2, collector, FlowCollector::class.java, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )
    }

    override suspend fun emit(value: StreamData) {
        collector.emit(value)
    }

    /**
     * Adapters around the same collector have equal delegates, so they compare equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FlowCollector<*>)
                && (other is FunctionAdapter)
                && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
