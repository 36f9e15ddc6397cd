/*
 * Describes one point amount with its titles, optional expiry time and PaymentMethod status, plus
 * a check against a given time.
 */
package clickcollect

import java.time.OffsetDateTime

interface PointDetail {

    val isActive: Boolean

    val amount: Long

    val title: String?
    val subtitle: String?
    val description: String?

    val expiresAt: OffsetDateTime?
    val status: PaymentMethod?

    fun isExpiredAt(otherDateTime: OffsetDateTime): Boolean

    class Placeholder
}
