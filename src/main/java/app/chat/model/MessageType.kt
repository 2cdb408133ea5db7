package app.chat.model

/**
 * Message rows are stored; Greet, Think, Error and Upgrade rows only live in the shown list.
 */
enum class MessageType { Message, Greet, Think, Error, Upgrade }
