/*
 * Campaign-scoped term with an optional use count and expiry time, plus a used flag.
 */
package app.coupon.state

import java.time.OffsetDateTime

interface CouponTerm {
    val useCount: Int?
    val validUntil: OffsetDateTime?
    val isUsed: Boolean
    val campaignId: String

    companion object
}
