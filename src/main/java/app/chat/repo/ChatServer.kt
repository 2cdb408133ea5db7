/*
 * Holds the database, settings, billing and API handles that the chat actions read, and runs chat
 * setup on a private IO scope. Both createChat and initChat reach CreateChatAction through the
 * shared job, and the result is read back from prefManager.chatCreated. streamData builds a cold
 * flow: nothing runs until it is collected, and then DataStreamFlowAction fetches raw items while
 * TokenStreamFlow turns them into growing bot messages.
 */
package app.chat.repo

import app.billing.BillingManager
import app.chat.media.AppSettings
import app.chat.database.AppDatabase
import app.chat.model.ChatMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.data.repo.json_data.StreamData

class ChatServer(
    appDB: AppDatabase,
    prefManager: AppSettings,
    billingProvider: BillingManager,
    serverApi: ChatApi
) {
    val database = appDB
    val prefManager: AppSettings = prefManager
    val billingProvider = billingProvider
    val serverApi: ChatApi = serverApi
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, so later launches
     * still work.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Starts as an empty launch so job always holds a Job, and createChat replaces it once it is
     * no longer active.
     */
    private var job: Job = scope.launch {  }

    //Что тут происходит.
    //Сначала, мы проверяем, не было ли создано подключения раньше
    suspend fun createChat(): Boolean {

        //проверяем, авторизован ли ранее пользователь
        if (prefManager.chatCreated)
        //если да, то сервер авторизован.
            return true

        if (job.isActive.not()) {
            job = scope.launch {
                CreateChatAction(this@ChatServer).create(this)
            }
        }
        //ждем, пока закрепим соединение
        if (job.isCompleted.not()) {
            // Waits for whichever job is current, whether launched here or by an earlier caller,
            // before reading the flag that the action writes.
            job.join()
        }

        return prefManager.chatCreated
    }

    fun streamData(messageId: Long, message: String, uri: String): Flow<ChatMessage> {
        // Both flags and the buffer are made once per call and shared by every collection of the
        // returned flow, so a second collect keeps appending to the same text and does not count
        // the limit again.
        val limitCounted = Ref.BooleanRef()
        //формируем финальное сообщение
        val finished = Ref.BooleanRef()
        val buffer = java.lang.StringBuffer()

        val dataStream: Flow<StreamData> = DataStreamFlowAction(
            server = this,
            message = message,
            uri = uri,
            chatId = messageId
        ).let {
            // flow(it::create) delays the request until collection, and flowOn moves only this
            // upstream onto IO.
            flow(it::create)
        }.flowOn(Dispatchers.IO)

        return TokenStreamFlow(
            upstream = dataStream,
            limitCounted = limitCounted,
            server = this,
            buffer = buffer,
            messageId = messageId,
            finished = finished
        )
    }

    fun initChat() {
        scope.launch {
            InitChatAction(this@ChatServer).create(this)
        }
    }
}
