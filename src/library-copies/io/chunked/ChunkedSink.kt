/*
 * Writes a body in chunked framing over the connection's sink: each non-empty write becomes one
 * chunk, and close writes the zero-length terminating chunk, detaches the timeout and sets the
 * connection state to 3.
 */
package io.chunked

import app.bytes.Buffer
import app.bytes.ForwardingTimeout
import app.bytes.Sink
import app.bytes.Timeout
import java.io.IOException

class ChunkedSink(val connection: Connection) : Sink {
    val timeout: ForwardingTimeout
    var closed: Boolean = false

    init {
        timeout = ForwardingTimeout(connection.sink.timeout())
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) throw IllegalStateException("closed")
        // A zero-length chunk would read as the terminator, so empty writes send nothing.
        if (byteCount == 0L) return

        // For 26 bytes this emits "1a\r\n", then the 26 bytes, then "\r\n".
        connection.sink.writeHexadecimalUnsignedLong(byteCount)
        connection.sink.writeUtf8("\r\n")
        connection.sink.write(source, byteCount)
        connection.sink.writeUtf8("\r\n")
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        connection.sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true
        connection.sink.writeUtf8("0\r\n\r\n")

        val delegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.clearDeadline()
        delegate.clearTimeout()

        connection.state = 3
    }
}
