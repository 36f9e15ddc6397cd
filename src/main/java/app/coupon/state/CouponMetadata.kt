/*
 * Read-only coupon display data. Dates are strings, caution is a required int and the other fields
 * are nullable.
 */
package app.coupon.state

interface CouponMetadata {
    val barcode: String?
    val title: String?
    val subtitle: String?
    val imageUrl: String?
    val startDate: String?
    val endDate: String?
    val description: String?
    val caution: Int
    val category: String?
    val sortOrder: Int?
}
