package app.callbacks

/**
 * Carries the object that recognition results are handed to.
 */
class CallbackAdapter(val target: Any, val kind: Int)
