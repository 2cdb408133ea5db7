/*
 * Room row with a session's creation and last update times.
 */
package app.chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sessions")
data class SessionTimes(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val created: Long,
    val updated: Long,
)
