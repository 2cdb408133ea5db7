/*
 * Holds a byte string spread over several byte arrays, each read from its own start index, and
 * answers reads, comparisons, hashing and digesting by walking the segments in order and mapping
 * logical positions into them. Text forms and toString first copy everything into one array
 * through toByteString, while writeTo hands Segment nodes built from the slices to a Buffer.
 */
package app.bytes

import bytes.util.segmentIndex
import common.ByteChecks
import java.security.MessageDigest
import kotlin.math.min

/**
 * The first segments.size entries of directory are running end positions and the rest are each
 * segment's start index; A using bytes 2..5 and B using 0..2 give [4, 7, 2, 0] and size 7.
 */
internal class SegmentedByteString(
	@Transient internal val segments: Array<ByteArray>,
	@Transient internal val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
	
	override fun base64(): String {
		throw NullPointerException()
	}
	
	override fun digest(algorithm: String): ByteString {
		val digest = MessageDigest.getInstance(algorithm)
		var pos = 0
		for (s in 0 until segments.size) {
			val end = directory[segments.size + s]
			val segmentLen = directory[s]
			// Each slice starts at its start index and covers the gap between consecutive running
			// ends.
			digest.update(segments[s], end, segmentLen - pos)
			pos = segmentLen
		}
		return ByteString(digest.digest())
	}
	
	override fun size() = directory[segments.size - 1]
	
	override fun toAsciiLowercase() = ByteString(toByteString()).toAsciiLowercase()
	
	override fun toByteArray() = toByteString()
	
	override fun utf8() = ByteString(toByteString()).utf8()
	
	override fun getByte(pos: Int): Byte {
		ByteChecks.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
		val s = segmentIndex(this, pos)
		// With the directory above, pos 5 falls in B, so segmentOffset is 4 and the array index is
		// 5 - 4 + 0 = 1.
		val segmentOffset = if (s == 0) 0 else directory[s - 1]
		val segmentPos = directory[segments.size + s]
		return segments[s][pos - segmentOffset + segmentPos]
	}
	
	override fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
		// Out-of-range offsets or counts return false instead of throwing.
		if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
			return false
		}
		val endOffset = byteCount + offset
		var pos = offset
		var otherPos = otherOffset
		var s = segmentIndex(this, offset)
		while (pos < endOffset) {
			val segmentOffset = if (s == 0) 0 else directory[s - 1]
			val segmentSize = directory[s] - segmentOffset
			val segmentPos = directory[segments.size + s]
			// Each pass compares up to the end of the current segment or of the range, whichever
			// comes first.
			val count = min(endOffset, segmentSize + segmentOffset) - pos
			if (!ByteChecks.arrayRangeEquals(pos - segmentOffset + segmentPos, otherPos, count, segments[s], other)) {
				return false
			}
			otherPos += count
			pos += count
			s++
		}
		return true
	}
	
	override fun hashCode(): Int {
		var result = hash
		// A cached nonzero hash is reused; a hash that computes to zero is recomputed on every
		// call.
		if (result != 0) return result
		var segmentOffset = 0
		result = 1
		for (segmentIndex in 0 until segments.size) {
			val segPos = directory[segments.size + segmentIndex]
			val nextSegPos = directory[segmentIndex]
			val segment = segments[segmentIndex]
			val limit = nextSegPos - segmentOffset + segPos
			for (i in segPos until limit) result = result * 31 + segment[i]
			segmentOffset = nextSegPos
		}
		hash = result
		return result
	}
	
	override fun prefixMatches(other: ByteString, byteCount: Int): Boolean {
		if (size() - byteCount < 0) return false
		var s = segmentIndex(this, 0)
		var pos = 0
		var otherOffset = 0
		while (pos < byteCount) {
			val segSize = if (s == 0) 0 else directory[s - 1]
			val x = directory[s] - segSize
			val specialOtherOffset = directory[segments.size + s]
			val max = min(byteCount, x + segSize) - pos
			if (!other.rangeEquals(otherOffset, pos - segSize + specialOtherOffset, max, segments[s])) {
				return false
			}
			otherOffset += max
			pos += max
			s++
		}
		return true
	}
	
	/**
	 * Links one Segment per slice into the buffer's circular list, starting the list when there is
	 * no head and otherwise pushing before head, then adds byteCount to the size.
	 */
	override fun writeTo(buffer: Buffer, byteCount: Int) {
		var s = segmentIndex(this, 0)
		var pos = 0
		while (pos < byteCount) {
			val segmentOffset = if (s == 0) 0 else directory[s - 1]
			val segmentSize = directory[s] - segmentOffset
			val segmentPos = directory[segments.size + s]
			val count = min(byteCount, segmentSize + segmentOffset) - pos
			val res = pos - segmentOffset + segmentPos
			val element = Segment(segments[s], res, res + count, true)
			val head = buffer.head
			if (head == null) {
				element.next = element
				element.prev = element
				buffer.head = element
			} else {
				head.prev!!.push(element)
			}
			pos += count
			s++
		}
		buffer.size += byteCount.toLong()
	}
	
	override fun toString() = ByteString(toByteString()).toString()
	
	// Returns a copy of the bytes in this segmented byte string.
	fun toByteString(): ByteArray {
		val result = ByteArray(size())
		var resultPos = 0
		var segmentOffset = 0
		for (s in 0 until segments.size) {
			val pos = directory[segments.size + s]
			val limit = directory[s]
			val segment = segments[s]
			val count = limit - segmentOffset
			System.arraycopy(segment, pos, result, resultPos, count)
			resultPos += count
			segmentOffset = limit
		}
		return result
	}
	
	override infix fun equals(other: Any?) = when {
		other === this -> true
		// Equal when other has the same size and every byte matches.
		other is ByteString -> other.size() == size() && prefixMatches(other, size())
		else -> false
	}
}
