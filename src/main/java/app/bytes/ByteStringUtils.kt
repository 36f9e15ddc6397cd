@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Lowercase hex digits as ASCII bytes, indexed by nibble value 0 to 15.
 */
internal val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f').concatToString().toByteArray()

// Compares bytes[1 until bytesLimit] with the segment data from pos on, following the segment chain.
internal fun rangeEquals(segment: Segment, pos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
    var seg = segment
    var segmentPos = pos
    var segmentLimit = seg.limit
    var segmentData = seg.data
    // Starts at 1 because the caller has already matched bytes[0].
    var i = 1
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            // The caller must ensure bytesLimit - 1 bytes remain from pos, since the loop never
            // checks for the end of the buffer.
            seg = seg.next!!
            segmentData = seg.data
            segmentPos = seg.pos
            segmentLimit = seg.limit
        }
        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }
    return true
}

internal fun Buffer.readUtf8Line(newlineByteCount: Long): String {
    // newlineByteCount is the index of '\n', and a '\r' just before it is dropped too: "ab\r\n"
    // with 3 returns "ab" and consumes 4 bytes.
    return if (newlineByteCount > 0 && this[newlineByteCount - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(newlineByteCount - 1)
        skip(2)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(newlineByteCount)
        skip(1)
        result
    }
}

internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // Empty buffer: -2 asks for more data when truncation is selectable, otherwise -1 means no
    // match.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var currentSegment: Segment? = head
    var currentSegmentData = head.data
    var currentSegmentPos = head.pos
    var currentSegmentLimit = head.limit

    val trie = options.trie

    var triePos = 0

    // The last match found so far; a lookup can end before reaching a leaf.
    var prematureResult = -1

    outer@ while (true) {
        // Each node starts with its scan or select size, then the option index matched at this
        // point, or -1.
        val trieChar = trie[triePos++]

        val possiblePrefixMatchValue = trie[triePos++]
        if (possiblePrefixMatchValue != -1) {
            prematureResult = possiblePrefixMatchValue
        }

        // The whole buffer has been consumed.
        if (currentSegment == null) {
            break
        }

        val nextStep: Int
        if (trieChar < 0) {
            // Scan: every byte of the run must match in order.
            val trieLimit = triePos + -trieChar
            while (true) {
                val byteAt = currentSegmentData[currentSegmentPos++].toInt() and 0xff
                if (byteAt != trie[triePos++]) {
                    return prematureResult
                }
                val scanComplete = triePos == trieLimit
                if (currentSegmentPos == currentSegmentLimit) {
                    // Segments form a ring, so getting back to head means the buffer is exhausted.
                    currentSegment = currentSegment!!.next!!
                    currentSegmentPos = currentSegment.pos
                    currentSegmentLimit = currentSegment.limit
                    currentSegmentData = currentSegment.data
                    if (currentSegment === head) {
                        // The buffer ran out before the run was complete.
                        if (!scanComplete) break@outer
                        // The run ended exactly at the buffer end; the next node's prefix value
                        // can still count.
                        currentSegment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: pick the alternative that matches the next byte.
            val byteAt = currentSegmentData[currentSegmentPos++].toInt() and 0xff
            val trieLimit = triePos + trieChar
            while (true) {
                if (triePos == trieLimit) {
                    // No alternative matches.
                    return prematureResult
                }
                if (byteAt == trie[triePos]) {
                    // Each alternative's step sits trieChar slots after its byte.
                    nextStep = trie[triePos + trieChar]
                    if (currentSegmentPos == currentSegmentLimit) {
                        currentSegment = currentSegment!!.next!!
                        currentSegmentPos = currentSegment.pos
                        currentSegmentLimit = currentSegment.limit
                        currentSegmentData = currentSegment.data
                        if (currentSegment === head) {
                            currentSegment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a result; a negative one is the next trie position.
        if (nextStep >= 0) {
            return nextStep
        }
        // Positions are stored negated so they never clash with option indexes.
        triePos = -nextStep
    }

    // Input ended inside the trie, so a longer option could still match; -2 takes priority over
    // any shorter match.
    if (selectTruncated) {
        return -2
    }
    return prematureResult
}
