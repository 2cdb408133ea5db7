package chat.adapters

/**
 * The suggestion view, which reacts to a tapped suggestion tab.
 */
interface TitleClickListener
