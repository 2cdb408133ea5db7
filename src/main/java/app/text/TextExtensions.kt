package app.text

/**
 * The committed text followed by a partial result, as the speech panel shows it while listening.
 */
fun String.smartAdd(partial: String): String = this + partial
