/*
 * Room queries on the messages table: inserting a message and reading a chat's messages in id
 * order.
 */
package app.chat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.chat.model.ChatMessage
import app.chat.model.MessageRole
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    @Insert
    suspend fun insert(message: ChatMessage): Long

    /**
     * The flow emits again whenever the messages table changes; limit counts from the oldest row,
     * so 50 gives the first 50.
     */
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY id LIMIT :limit")
    fun messagesFlow(chatId: Long, limit: Int): Flow<List<ChatMessage>>

    @Query("SELECT * FROM messages WHERE chatId = :chatId AND role = :role ORDER BY id LIMIT 1")
    suspend fun roleMessage(chatId: Long, role: MessageRole): ChatMessage?
}
