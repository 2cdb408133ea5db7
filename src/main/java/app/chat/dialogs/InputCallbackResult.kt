package app.chat.dialogs

/**
 * Whether recognized text is to be sent at once or only put in the input.
 */
enum class InputCallbackResult { SEND, STOP }
