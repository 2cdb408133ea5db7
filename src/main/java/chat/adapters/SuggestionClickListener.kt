package chat.adapters

/**
 * The suggestion view, which reacts to a tapped suggestion card.
 */
interface SuggestionClickListener
