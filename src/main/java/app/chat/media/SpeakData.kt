/*
 * Pairs whether speech is playing with the message it concerns.
 */
package app.chat.media

import app.chat.model.ChatMessage

data class SpeakData(val isCurrentSpeaking:Boolean,val message: ChatMessage?)
