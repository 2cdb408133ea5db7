/*
 * Who sent a message; Bot is ChatMessage's default role.
 */
package app.chat.model

enum class MessageRole { Bot, User }
