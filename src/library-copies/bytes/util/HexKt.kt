/*
 * Converts hex digits to values and finds which segment of a segmented byte string holds a given
 * byte position.
 */
package bytes.util

import app.bytes.SegmentedByteString

@JvmField
internal val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/** Returns the integer value of this character if it is a lower- or upper-case hex digit. */
internal fun Char.hexDigitToInt(): Int {
    return when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }
}

/**
 * Binary-searches directory for pos + 1 over the first segments.size entries. An exact hit returns
 * its index; otherwise -(a + 1) is negative, so its inverse yields the insertion point a. Example:
 * a directory starting 3, 7 with two segments and pos 4 searches for 5 and returns 1.
 */
internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val s = pos + 1
    val lastSegmentIndex = segments.size - 1
    val directory = directory

    var a = 0
    var b = lastSegmentIndex

    while (a <= b) {
        val m = (a + b) ushr 1
        when {
            directory[m] < s -> a = m + 1
            directory[m] > s -> b = m - 1
            else -> return if (m < 0) m.inv() else m
        }
    }

    return if (-(a + 1) < 0) (-(a + 1)).inv() else -(a + 1)
}
