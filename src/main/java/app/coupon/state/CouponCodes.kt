/*
 * Read-only name, barcode and code of a coupon, each of which may be null.
 */
package app.coupon.state

interface CouponCodes {
    val name: String?
    val barcode: String?
    val code: String?
}
