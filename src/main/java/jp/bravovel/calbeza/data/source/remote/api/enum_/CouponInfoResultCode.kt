/*
 * Pairs the success and no-coupon results with their five-digit string codes.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class CouponInfoResultCode(val code: String) {
    SUCCESS("00000"),
    NO_COUPON("35004")
}
