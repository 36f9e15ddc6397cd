/*
 * Pairs a count with an optional expiry given as an offset timestamp.
 */
package app.lottery

import java.time.OffsetDateTime

interface TimedValue {
    val expiresAt: OffsetDateTime?

    val count: Int
}
