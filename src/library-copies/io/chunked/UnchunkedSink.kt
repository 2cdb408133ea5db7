/*
 * Passes a body straight through to the connection's sink with no framing, so the receiver must
 * learn the length some other way; close writes nothing, and only detaches the forwarding timeout
 * and sets the connection state to 3.
 */
package io.chunked

import app.threading.ThreadUtil
import app.bytes.Buffer
import app.bytes.ForwardingTimeout
import app.bytes.Sink
import app.bytes.Timeout
import java.io.IOException

class UnchunkedSink(val connection: Connection) : Sink {
    val timeout: ForwardingTimeout

    var closed: Boolean = false

    init {
        this.timeout = ForwardingTimeout(connection.sink.timeout())
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (closed)
            throw IllegalStateException("closed")
        // byteCount is checked against source.size by ThreadUtil.checkOffsetAndCount before any
        // byte reaches the connection's sink.
        ThreadUtil.checkOffsetAndCount(source.size, 0L, byteCount)
        connection.sink.write(source, byteCount)
    }

    override fun close() {
        if (closed) return

        closed = true
        val delegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.clearDeadline()
        delegate.clearTimeout()

        connection.state = 3
    }

    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        connection.sink.flush()
    }
}
