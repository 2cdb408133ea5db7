package chat.adapters

/**
 * The history screen, which opens a chat from its row.
 */
interface HistoryDetailClickListener
