/*
 * Reads bytes from the stream's read buffer while holding the stream's lock, and waits on the
 * stream whenever the buffer is empty and there is neither an error nor an end of input. The
 * counters stream.c and stream.d track bytes consumed and bytes already reported through
 * stream.b.m. Every byte taken out, whether read by F or discarded by close, is also passed to
 * acknowledgeBytes.
 */
package app.network.http2

import java.io.EOFException
import java.io.IOException
import okhttp3.internal.http2.StreamResetException

class StreamSource(
   val stream: ge.z_2,
   val limit: Long,
   var finished: Boolean
) : me.v_2 {
   /**
    * Set only by close; once it is true, every later call to F throws "stream closed" from inside
    * the lock.
    */
   var closed: Boolean = false
   val receiveBuffer: me.f_2 = me.f_2()
   val readBuffer: me.f_2 = me.f_2()

   /**
    * Returns at most byteCount bytes per call, or fewer if less is buffered. With 20000 buffered
    * and a byteCount of 8192, the call returns 8192.
    */
   override fun F(sink: me.f_2, byteCount: Long): Long {
      var returnValue: Long = -1L
      var errorException: IOException? = null
      var waitAgain = false

      do {
         val stream = this.stream
         synchronized(stream) {
            stream.k.h()

            try {
               // A pending error exists only while stream.f() is non-null and the source has not
               // finished; stream.n is used if set, and otherwise a StreamResetException is built
               // from stream.f().
               errorException = if (stream.f() != null && !this.finished) {
                  stream.n ?: StreamResetException(stream.f()!!)
               } else {
                  null
               }

               if (this.closed) {
                  throw IOException("stream closed")
               }

               val buffer = this.readBuffer
               val size = buffer.b
               waitAgain = false
               if (size > 0L) {
                  // Reads min(byteCount, size) bytes: with 3000 buffered and a byteCount of 8192,
                  // 3000 bytes move to sink and stream.c grows by 3000.
                  returnValue = buffer.F(sink, Math.min(byteCount, size))
                  stream.c += returnValue
                  val unacknowledged = stream.c - stream.d
                  // acknowledge once half of the connection's window is unacknowledged
                  if (errorException == null && unacknowledged >= stream.b.r.a() / 2) {
                     stream.b.m(stream.a, unacknowledged)
                     // Setting d to c resets the unreported difference to zero, so the next report
                     // covers only bytes consumed after this one.
                     stream.d = stream.c
                  }
               } else {
                  // nothing buffered yet: wait on the stream and try again
                  if (!this.finished && errorException == null) {
                     stream.l()
                     waitAgain = true
                  }
                  returnValue = -1L
               }
            } finally {
               // Runs on every pass, including those that throw, so each stream.k.h() at the top
               // of the block is paired with this call.
               stream.k.l()
            }
         }
      } while (waitAgain)

      // Data wins over errors: a pending error is thrown only on a call that found nothing
      // buffered, so bytes already buffered are delivered before the failure.
      if (returnValue != -1L) {
         this.acknowledgeBytes(returnValue)
         return returnValue
      }

      errorException?.let { throw it }

      // This point is reached only with an empty buffer, no error and finished set, so -1 marks
      // the end of input.
      return -1L
   }

   fun acknowledgeBytes(byteCount: Long) {
      val bytes = ae.c_2.a
      this.stream.b.h(byteCount)
   }

   override fun timeout(): me.x_2 {
      return this.stream.k
   }

   @Throws(EOFException::class)
   override fun close() {
      val stream = this.stream
      // Under the lock, marks the source closed, clears the read buffer and wakes every thread
      // waiting on the stream's monitor so it can recheck the state.
      val discarded: Long = synchronized(stream) {
         this.closed = true
         val size = this.readBuffer.b
         this.readBuffer.a()
         (stream as java.lang.Object).notifyAll()
         size
      }
      // Bytes discarded without being read are still acknowledged, the same way bytes consumed by
      // F are.
      if (discarded > 0L) {
         this.acknowledgeBytes(discarded)
      }

      this.stream.a()
   }
}
