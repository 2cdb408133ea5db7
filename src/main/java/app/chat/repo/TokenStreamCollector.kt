/*
 * Turns each raw stream item into a bot ChatMessage holding all text received so far, counts one
 * free message per stream, and saves the message once when the stream reports that it has
 * finished.
 */
package app.chat.repo

import app.chat.media.logEvent
import app.chat.model.ChatMessage
import app.chat.model.MessageRole
import kotlinx.coroutines.flow.FlowCollector
import org.torrinix.ai.chat.data.repo.json_data.StreamData
import kotlin.jvm.internal.Ref

class TokenStreamCollector(
    private val collector: FlowCollector<ChatMessage>,
    private val limitCounted: Ref.BooleanRef,
    private val server: ChatServer,
    private val buffer: java.lang.StringBuffer,
    private val messageId: Long,
    private val finished: Ref.BooleanRef,
) : FlowCollector<StreamData> {

    override suspend fun emit(value: StreamData) {
        // limitCounted is shared for the whole stream, so only the first item counts; e.g. 3 free
        // messages become 2, however many tokens arrive, and users for whom isColor2 is true are
        // not counted.
        if (!limitCounted.element) {
            limitCounted.element = true
            if (server.prefManager.billingProvider.isColor2().not()) {
                server.prefManager.freeMessages = server.prefManager.freeMessages - 1
                // The event is logged only when the count lands exactly on 0.
                if (server.prefManager.freeMessages == 0) {
                    logEvent(null, "daily_limit_reached")
                }
            }
        }
        //предотвращаем возможный NPE
        value.token?.also { buffer.append(it) }

        if (value.isTimeout())
            logEvent(null, "app_stream_msg_get_finish_timeout")

        // Every item emits a new message with the whole buffer, e.g. tokens "Hel" then "lo" emit
        // "Hel" then "Hello", each marked unfinished until the finish item.
        val botMessage = ChatMessage(MessageRole.Bot, buffer.toString(), messageId)
        botMessage.isFinished = false

        // The finished flag stops a second finish item from saving the message again.
        if (value.isFinish() && !finished.element) {
            finished.element = true
            botMessage.isFinished = true
            server.database.saveMessage(botMessage)
            logEvent(null, "app_stream_msg_get_finish_ok")
        }

        collector.emit(botMessage)

    }
}
