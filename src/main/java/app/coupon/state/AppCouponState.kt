/*
 * Immutable snapshot of one coupon's campaign id, barcode, barcode number, and its used, got and
 * in-stock flags, compared and hashed by all six values.
 */
package app.coupon.state

/**
 * クーポンの状態を保持するエンティティ。
 */
class AppCouponState(
    val campaignId: String,
    val barcode: String,
    val barcodeNo: String,
    val isUsed: Boolean,
    val isGet: Boolean,
    val isExistStock: Boolean
) {
    override fun equals(other: Any?) =
        this === other || other is app.coupon.state.AppCouponState && campaignId == other.campaignId && barcode == other.barcode && barcodeNo == other.barcodeNo && isUsed == other.isUsed && isGet == other.isGet && isExistStock == other.isExistStock

    /**
     * Combines the three strings and then the three flags (true as 1, false as 0) with factor 31,
     * in the same order that equals compares them.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * campaignId.hashCode() + barcode.hashCode()) + barcodeNo.hashCode()) + (if (isUsed) 1 else 0)) + (if (isGet) 1 else 0)) + (if (isExistStock) 1 else 0)

    override fun toString(): String {
        return "AppCouponState(campaignId=$campaignId, barcode=$barcode, barcodeNo=$barcodeNo, isUsed=$isUsed, isGet=$isGet, isExistStock=$isExistStock)"
    }
}
