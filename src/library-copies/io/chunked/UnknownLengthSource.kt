package io.chunked

import app.bytes.Buffer
import java.io.IOException

class UnknownLengthSource(connection: Connection) : AbstractSource(connection) {
    var inputExhausted: Boolean = false


    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (closed) throw IllegalStateException("closed")
        if (inputExhausted) return -1

        // Each read asks for byteCount bytes; the body ends only when the connection's source is
        // exhausted.
        val read = super.read(sink, byteCount)
        if (read == -1L) {
            inputExhausted = true
            detachTimeout()
            return -1
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // After exhaustion the timeout was already detached by read.
        if (!inputExhausted) {
            detachTimeout()
        }
        closed = true
    }
}
