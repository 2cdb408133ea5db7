/*
 * Room entity for one stored chat message. The streaming flag is kept out of the table, and there
 * are helpers for role and completeness checks.
 */
package app.chat.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class ChatMessage(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var chatId: Long = -1,
    var role: MessageRole = MessageRole.Bot,
    var text: String = "",
    var type: MessageType = MessageType.Message,
    var attachedFileId: String = "",
    var time: Long = System.currentTimeMillis(),
) {
    /**
     * False while a reply is still streaming in.
     */
    @Ignore
    @JvmField
    var finished: Boolean = true

    /**
     * Both secondary constructors leave id at 0, so Room generates it on insert. This one also
     * leaves chatId at -1.
     */
    @Ignore
    constructor(role: MessageRole, text: String, type: MessageType) : this(0, -1, role, text, type)

    @Ignore
    constructor(role: MessageRole, text: String, chatId: Long, attachedFileId: String = "") :
            this(0, chatId, role, text, MessageType.Message, attachedFileId)

    /**
     * Reads and writes the same finished field as the Java-visible field, so both views always
     * agree.
     */
    var isFinished: Boolean
        get() = finished
        set(value) {
            finished = value
        }

    val isUser: Boolean
        get() = role == MessageRole.User

    fun isFromUser(): Boolean = isUser

    /**
     * Greet, Think, Error and Upgrade rows, unfinished replies and empty texts never count as
     * complete.
     */
    fun isComplete(): Boolean = finished && type == MessageType.Message && text.isNotEmpty()
}
