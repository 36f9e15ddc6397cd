/*
 * Non-null group id, nullable coupon fields and an isAllSelected check over a status list.
 */
package app.coupon.state

interface CouponSelection {
    val groupId: String
    val couponName: String?
    val couponCode: String?
    val couponType: String?

    fun isAllSelected(couponCodes: List<CouponStatus>): Boolean
}
