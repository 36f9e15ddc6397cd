/*
 * Models an ITF coupon barcode as a value and a number. It can be built directly, from a coupon
 * state, or from a non-point-member coupon. When verification is on, init checks the lengths and
 * rethrows any failure as WrappedCouponException.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import barcode4.BarcodeResult
import com.google.zxing.BarcodeFormat
import jp.co.lorrovia.presentation.scenes.coupon.detail.WrappedCouponException

data class CouponBarcode(
    override val value: String,
    val number: String,
    val isRequireVerify: Boolean = true
) : BarcodeResult {
    /**
     * Both secondary constructors keep verification on, so a null field becomes empty, fails the
     * length check and throws.
     */
    constructor(state: CouponStateItem) : this(state.url ?: "", state.description ?: "")
    constructor(coupon: NonPointMemberCouponItem) : this(coupon.barcodeValue ?: "", coupon.number ?: "")

    init {
        // ITF として扱える桁数かを検証する
        if (isRequireVerify) {
            try {
                require(value.length == 18) { "Barcode value length must be 18" }
                require(number.length == 17) { "Barcode number length must be 17" }
            } catch (e: Exception) {
                throw WrappedCouponException(e)
            }
        }
    }

    override val format: BarcodeFormat
        get() = BarcodeFormat.ITF

    val spacedNumber: String
        get() = buildString {
            // Inserts a space after every fourth character, so 17 digits give groups of 4, 4, 4, 4
            // and 1 with no trailing space.
            number.forEachIndexed { i, c ->
                append(c)

                if (i > 0 && (i + 1) % 4 == 0)
                    append(" ")
            }
        }
}
