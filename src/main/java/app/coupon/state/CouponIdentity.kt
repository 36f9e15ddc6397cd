/*
 * Nullable campaign and group ids that identify a coupon.
 */
package app.coupon.state

interface CouponIdentity {
    val campaignId: String?
    val groupId: String?
}
