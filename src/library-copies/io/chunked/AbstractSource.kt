/*
 * Base for body sources that read straight from the connection's source. Subclasses call
 * super.read and call detachTimeout when their body ends, while read itself stops new streams and
 * detaches on any IOException before rethrowing it.
 */
package io.chunked

import app.bytes.Buffer
import app.bytes.ForwardingTimeout
import app.bytes.Source
import app.bytes.Timeout
import java.io.IOException

abstract class AbstractSource(val connection: Connection) : Source {
    val timeout: ForwardingTimeout
    var closed: Boolean = false

    init {
        timeout = ForwardingTimeout(connection.source.timeout())
    }

    final override fun timeout(): Timeout {
        return timeout
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return connection.source.read(sink, byteCount)
        } catch (e: IOException) {
            connection.streamAllocation.noNewStreams()
            detachTimeout()
            throw e
        }
    }

    /**
     * Detaches the forwarding timeout and moves the connection from state 5 to state 6.
     * Does nothing if the connection is already in state 6.
     */
    fun detachTimeout() {
        if (connection.state == 6) return

        if (connection.state != 5) {
            throw IllegalStateException("state: " + connection.state)
        }

        // Swapping in Timeout.NONE first means later timeout() changes made through this source no
        // longer reach the connection's source, which is then cleared for its next user.
        val timeout = this.timeout.delegate
        this.timeout.delegate = Timeout.NONE
        timeout.clearDeadline()
        timeout.clearTimeout()

        connection.state = 6
    }
}
