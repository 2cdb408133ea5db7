package app.chat.dialogs

/**
 * What the speech panel hands back with its text: key is the fragment result key.
 */
enum class SpeechAction(val key: String) {
    SEND("speech_send"),
    STOP("speech_stop"),
}
