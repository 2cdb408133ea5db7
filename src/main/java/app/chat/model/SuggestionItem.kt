package app.chat.model

/**
 * title is shown on the card, text is the prompt it puts in the chat.
 */
data class SuggestionItem(val title: String, val text: String)
