package app.chat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.chat.model.MessageSnapshot
import app.chat.model.SessionTimes
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {
    @Insert
    suspend fun createSession(session: SessionTimes): Long

    /**
     * Every chat in the history with its first question and first answer, newest first.
     */
    @Query(
        "SELECT h.id AS id, h.text AS userMessage, " +
            "(SELECT m.text FROM messages m WHERE m.chatId = h.id AND m.role = 'Bot' ORDER BY m.id LIMIT 1) AS botMessage " +
            "FROM history h ORDER BY h.updated DESC"
    )
    fun snapshots(): Flow<List<MessageSnapshot>>
}
