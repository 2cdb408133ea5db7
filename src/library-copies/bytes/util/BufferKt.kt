package bytes.util

import java.io.EOFException
import okio.Buffer
import app.bytes.Options
import app.bytes.Segment

/**
 * Lower-case ASCII hex digits indexed by nibble value, e.g. index 11 gives 'b'.
 */
@JvmField
internal val hexDigitBytes =
    byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '2'.code.toByte(), '3'.code.toByte(), '4'.code.toByte(), '5'.code.toByte(), '6'.code.toByte(), '7'.code.toByte(), '8'.code.toByte(), '9'.code.toByte(), 'a'.code.toByte(), 'b'.code.toByte(), 'c'.code.toByte(), 'd'.code.toByte(), 'e'.code.toByte(), 'f'.code.toByte())

/**
 * Reads the line that ends at `newline`. The final `'\n'` is consumed and
 * not returned, and so is a single preceding `'\r'`, if any.
 *
 * @param newline the index of the `'\n'` that ends the line.
 */
@Throws(EOFException::class)
internal fun Buffer.readUtf8Line(newline: Long): String {
    // The newline > 0 guard is needed because a '\n' at index 0 has no preceding byte to check.
    val result: String = if (newline > 0L && get(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1, Charsets.UTF_8)
        // Drops the two-byte "\r\n". For "ab\r\n" with newline 3, this reads 2 bytes ("ab") and
        // then skips 2.
        skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1L)
        result
    }
    return result
}

/**
 * Selects which of the options bytes here matches the next bytes in the source.
 *
 * @param selectTruncated true to select only bytes that are already buffered. Returns -2 if the
 *     options could match data that has not yet been buffered.
 */
internal fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    // With an empty buffer nothing can match yet. This returns -2 when truncation is reported,
    // otherwise -1.
    val head = head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var pos = head.pos
    var limit = head.limit
    var data = head.data

    var triePos = 0
    var result = -1

    scan@ while (true) {
        // Each trie node starts with two ints: a scan or select count, then the option ending at
        // this node, or -1.
        val scanOrSelect = options.trie[triePos++]
        val nextStep = options.trie[triePos++]

        if (nextStep != -1) {
            // Remembers the last option whose bytes fully matched. A later miss returns it.
            result = nextStep
        }

        if (s == null) {
            break@scan
        }

        var selectChoice: Int
        if (scanOrSelect < 0) {
            // Scan the prefix of this segment for this option's suffix.
            val scanByteCount = -1 * scanOrSelect
            // A negative count is a run of literal bytes to match in order, e.g. -3 means 3 bytes.
            val trieStop = triePos + scanByteCount
            while (true) {
                val b = data[pos++].toInt() and 0xff

                if (b != options.trie[triePos++]) return result // Fail 'cause it's a miss.
                val scanComplete = triePos == trieStop

                // We need to cross a segment boundary.
                if (pos == limit) {
                    // Segments form a circular list, so arriving back at head means every buffered
                    // byte was read.
                    s = s!!.next!!
                    pos = s.pos
                    limit = s.limit
                    data = s.data
                    if (s === head) {
                        if (!scanComplete) break@scan // We were exhausted before the scan completed.
                        s = null // We were exhausted at the end of the scan.
                    }
                }

                if (scanComplete) {
                    selectChoice = options.trie[triePos]
                    break
                }
            }
        } else {
            // Find a byte in this node which matches a byte in this segment.
            val b = data[pos++].toInt() and 0xff
            var selectLimit = triePos + scanOrSelect
            loop@while (true) {
                if (triePos == selectLimit) return result // Fail 'cause it's a miss.

                if (b == options.trie[triePos]) {
                    // A select node lists scanOrSelect bytes followed by the same number of child
                    // entries. The child sits at the same offset plus that count.
                    selectChoice = options.trie[triePos + scanOrSelect]
                    break@loop
                }

                triePos++
            }

            if (pos == limit) {
                s = s.next!!
                pos = s.pos
                limit = s.limit
                data = s.data
                if (s === head) {
                    s = null // No more segments! The next trie node will be our last.
                }
            }
        }

        // A non-negative choice is a final option index. A negative one is the negated trie
        // position of the next node.
        if (selectChoice >= 0) return selectChoice // Found a matching option.
        triePos = -selectChoice // Continue with the next trie node.
    }

    // Input ran out inside the trie, so a longer option could still match once more bytes arrive.
    if (selectTruncated) return -2 // We were exhausted before making a decision.
    return result
}
