package org.torrinix.ai.chat.data.repo.json_data

/**
 * One item of a streamed reply: a piece of its text, then a last item that finishes it.
 */
data class StreamData(val token: String? = null, val finish: Boolean = false, val timeout: Boolean = false) {
    fun isTimeout(): Boolean = timeout

    fun isFinish(): Boolean = finish || timeout
}
