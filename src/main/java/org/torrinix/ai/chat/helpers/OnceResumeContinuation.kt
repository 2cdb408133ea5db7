package org.torrinix.ai.chat.helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the wrapped continuation at most once, whichever listener calls first.
 */
class OnceResumeContinuation<T>(private var value: Continuation<T>?) {

    class ContinuationException(message: String) : Exception(message)

    /**
     * A second call finds value null, logs a stack trace and returns without resuming again.
     */
    @Synchronized
    fun resume(obj: T) {
        if (value == null) {
            ContinuationException("The resume has already been called").printStackTrace()
            return
        }
        value!!.resume(obj)
        this.value = null
    }
}
