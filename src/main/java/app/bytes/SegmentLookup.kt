/*
 * Binary-searches the directory values for pos + 1 and returns the matching index, or the
 * insertion point when none is equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.SegmentedByteString

internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // Example: with directory [3, 7] and pos 4, key 5 is not found and lo ends at 1.
    val key = pos + 1
    var lo = 0
    var hi = segments.size - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val v = directory[mid]
        if (v < key) lo = mid + 1
        else if (v > key) hi = mid - 1
        else return mid
    }
    // No exact match: lo is the insertion point.
    return lo
}
