package io.chunked

import app.threading.ThreadUtil
import app.bytes.Buffer
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

/** A body with a fixed length known in advance.  */
class FixedLengthSource(val connection2: Connection, bytesRemaining: Long) : AbstractSource(connection2) {
    var bytesRemaining: Long

    init {
        this.bytesRemaining = bytesRemaining
        if (bytesRemaining == 0L) {
            // An empty body is finished from the start, so the timeout is detached at once.
            detachTimeout()
        }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (closed) throw IllegalStateException("closed")

        if (bytesRemaining == 0L) return -1

        // Reads at most byteCount bytes and never past the declared length.
        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        // End of stream before bytesRemaining reaches zero means the body was cut short.
        if (read == -1L) {
            connection2.streamAllocation.noNewStreams() // The stream ended before the expected length was read.
            val e = ProtocolException("unexpected end of stream")
            detachTimeout()
            throw e
        }

        bytesRemaining -= read

        if (bytesRemaining == 0L) {
            detachTimeout()
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // If body bytes remain and discarding them does not succeed, the connection takes no new
        // streams.
        if (bytesRemaining != 0L && !ThreadUtil.discard(this, TimeUnit.MILLISECONDS)) {
            connection2.streamAllocation.noNewStreams()
            detachTimeout()
        }

        closed = true
    }
}
