/*
 * Maps the raw stream to chat messages by wrapping each collector in a new TokenStreamCollector,
 * while the flags and buffer passed in persist across collect calls.
 */
package app.chat.repo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.ChatMessage
import org.torrinix.ai.chat.data.repo.json_data.StreamData

class TokenStreamFlow(
    private val upstream: Flow<StreamData>,
    private val limitCounted: Ref.BooleanRef,
    private val server: ChatServer,
    private val buffer: java.lang.StringBuffer,
    private val messageId: Long,
    private val finished: Ref.BooleanRef,
) : Flow<ChatMessage> {

    /**
     * Upstream failures, including errors rethrown by the request, propagate out of this collect.
     */
    override suspend fun collect(collector: FlowCollector<ChatMessage>) {
        upstream.collect(
            TokenStreamCollector(
                collector,
                limitCounted,
                server,
                buffer,
                messageId,
                finished
            )
        )
    }
}
