/*
 * Read-only coupon fields, each nullable, with the end date kept as text.
 */
package app.coupon.state

interface CouponBarcodeInfo {
    val name: String?
    val barcode: String?
    val category: String?
    val endDate: String?
    val description: String?
    val code: String?
}
