package app.chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the chat history; id is the chat (session) id and text its name.
 */
@Entity(tableName = "history")
data class HistoryItem(
    @PrimaryKey val id: Long,
    val text: String,
    val pinned: Int,
    val timestamp: Long,
    val updated: Long,
) {
    val name: String
        get() = text
}
