/*
 * Room database over the messages, history and session tables, with one DAO for each; its helper
 * methods only forward to those DAOs.
 */
package app.chat.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.chat.model.ChatMessage
import app.chat.model.HistoryItem
import app.chat.model.SessionTimes

/**
 * Changing any entity needs a higher version and a migration, or Room fails when opening the
 * database.
 */
@Database(entities = [ChatMessage::class, HistoryItem::class, SessionTimes::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun historyDao(): HistoryDao
    abstract fun sessionDao(): SessionDao

    suspend fun insertMessage(message: ChatMessage): Long = chatDao().insert(message)

    suspend fun saveMessage(message: ChatMessage): Long = insertMessage(message)

    suspend fun renameHistory(id: Long, name: String) = historyDao().rename(id, name)

    fun getHistory() = sessionDao().snapshots()
}
