package app.chat.model

/**
 * A chat as the history screen lists it: its first question and first answer.
 */
data class MessageSnapshot(val id: Long, val userMessage: String, val botMessage: String?)
