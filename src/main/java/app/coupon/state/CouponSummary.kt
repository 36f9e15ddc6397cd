/*
 * Read-only coupon summary with nullable text fields and a non-null int caution.
 */
package app.coupon.state

interface CouponSummary {
    val name: String?
    val code: String?
    val priority: String?
    val imageUrl: String?
    val description: String?
    val category: String?
    val caution: Int
}
