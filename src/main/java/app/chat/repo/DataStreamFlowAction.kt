/*
 * Produces the raw item stream for one user message: it ensures the chat exists, sends the prompt
 * with the stored device id and billing tier, and forwards every parsed item to the flow
 * collector.
 */
package app.chat.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.torrinix.ai.chat.data.repo.json_data.StreamData

class DataStreamFlowAction(
    private val server: ChatServer,
    private val message: String,
    private val uri: String,
    private val chatId: Long
) {

    suspend fun create(collector: FlowCollector<StreamData>) {
        // When setup fails, the flow completes empty rather than failing.
        if (server.createChat().not()) return

        val token = server.prefManager.deviceId

        try {
            val prompt = buildString {
                // A non-blank uri goes in front of the text, e.g. uri "a.png" with message "hi"
                // gives "{file:a.png}hi".
                if (!uri.isBlank())
                    append("{file:").append(uri).append("}")
                append(message)
            }

            // The tier is "free" when the preference is absent or null.
            val isPrem = server.billingProvider.preferences.getString("prem_user", "free") ?: "free"

            val request =
                server.serverApi.streamData(token, chatId, prompt, isPrem).request()

            val source = MessageSource(request)
            withContext(Dispatchers.IO) {
                source.connect()
            }

            source.messages().collect(StreamCollectorAdapter(collector))
        } catch (e: Exception) {
            e.printStackTrace()
            // The collector learns of the failure, cancellation included.
            throw e
        }
    }
}
