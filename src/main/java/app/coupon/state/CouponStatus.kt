/*
 * Per-coupon status with a nullable name, a got flag, and non-null campaign and group ids.
 */
package app.coupon.state

interface CouponStatus {
    val name: String?
    val isGot: Boolean
    val campaignId: String
    val groupId: String

    companion object
}
