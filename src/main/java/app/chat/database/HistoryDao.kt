/*
 * Room access to the history table: lookup, insert that replaces on a clashing key, a newest-first
 * list, rename and delete by id.
 */
package app.chat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.model.HistoryItem
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM history WHERE id = :chatId")
    suspend fun history(chatId: Long): HistoryItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(item: HistoryItem)

    @Query("SELECT * FROM history ORDER BY updated DESC")
    fun getHistoryList(): Flow<List<HistoryItem>>

    /**
     * The new name goes into the text column, which SessionDao's snapshots read as userMessage.
     */
    @Query("UPDATE history SET text = :name WHERE id = :id")
    suspend fun rename(id: Long, name: String)

    @Query("DELETE FROM history WHERE id = :id")
    suspend fun deleteByID(id: Long)
}
