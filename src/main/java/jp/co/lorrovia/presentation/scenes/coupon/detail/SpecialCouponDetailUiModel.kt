/*
 * Derives every display value for the special coupon detail screen once, at construction, from the
 * coupon, its state list and current state, whether it was opened from the my box, and an optional
 * barcode. Whether a barcode is present picks the layout: with one, the barcode shows and the
 * issue and remove buttons hide. Equality, hashing and toString are hand-written over the eleven
 * derived properties only.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponUiModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel

/**
 * The constructor parameters are plain arguments, not properties, so they are read only in init
 * and are not kept.
 */
class SpecialCouponDetailUiModel(
        coupon: SpecialCouponItem,
        fromMyBox: Boolean,
        state: CouponStateItem?,
        stateList: List<CouponStateItem>,
        barcode: CouponBarcode?,
) {
    val specialCouponUiModel: SpecialCouponUiModel
    val expirationDateUiModel: ExpirationDateUiModel
    val notice: HideableTextUiModel
    val explain: HideableTextUiModel
    val note: HideableTextUiModel
    val myBoxMenuIconResId: Int
    val myBoxMenuIconTintColorResId: Int
    val issueButtonVisibility: Int
    val removeMyboxButtonVisibility: Int
    val barcodeNumber: String
    val barcodeVisibility: Int

    init {
        specialCouponUiModel = SpecialCouponUiModel(coupon, stateList, false, false)
        // A Ticket state shows the hour and minute after the weekday; any other state shows only
        // the date and weekday.
        expirationDateUiModel = CouponDateStatus.of(coupon, state).let {
            if (it is CouponDateStatus.Ticket) {
                ExpirationDateUiModel(it, "yyyy年M月d日(E) H:mm")
            } else {
                ExpirationDateUiModel(it, "yyyy年M月d日(E)")
            }
        }
        // The notice text resource is fixed; only its visibility changes, and it follows
        // coupon.isExpired.
        notice = HideableTextUiModel(coupon.isExpired.toVisibility(), R.string.coupon_detail_take_out_only)
        // A null code or subtitle becomes an empty string, so the text models never receive null.
        explain = HideableTextUiModel(coupon.code ?: "")
        note = HideableTextUiModel(coupon.subtitle ?: "")
        // The cases are checked in order: a gift-usable state shows the issued icon even when the
        // screen was opened from the my box, and a null state falls through to the fromMyBox
        // check.
        myBoxMenuIconResId = when {
            state?.isGiftUsable == true -> R.drawable.ic_common_mybox_issued
            fromMyBox -> R.drawable.ic_common_mybox_saved
            else -> R.drawable.ic_common_mybox_save
        }
        // The issue button and the barcode area test opposite conditions (barcode == null versus
        // barcode != null), so their visibilities are opposite too.
        issueButtonVisibility = (barcode == null).toVisibility()
        // Both conditions must hold: fromMyBox=true with no barcode gives true, but fromMyBox=true
        // with a barcode gives false.
        removeMyboxButtonVisibility = (fromMyBox && barcode == null).toVisibility()
        // With no barcode this is an empty string, which keeps the property non-null.
        barcodeNumber = barcode?.spacedNumber ?: ""
        barcodeVisibility = (barcode != null).toVisibility()
        // The tint depends only on whether a barcode is present, not on which icon was chosen
        // above.
        myBoxMenuIconTintColorResId = if (barcode != null) R.color.lawsonRed else R.color.lawsonBlue
    }

    /**
     * Only derived display properties are compared, so models built from different inputs are
     * equal when they produce the same output.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialCouponDetailUiModel) return false
        if (specialCouponUiModel != other.specialCouponUiModel) return false
        if (expirationDateUiModel != other.expirationDateUiModel) return false
        if (notice != other.notice) return false
        if (explain != other.explain) return false
        if (note != other.note) return false
        if (myBoxMenuIconResId != other.myBoxMenuIconResId) return false
        if (myBoxMenuIconTintColorResId != other.myBoxMenuIconTintColorResId) return false
        if (issueButtonVisibility != other.issueButtonVisibility) return false
        if (removeMyboxButtonVisibility != other.removeMyboxButtonVisibility) return false
        if (barcodeNumber != other.barcodeNumber) return false
        return barcodeVisibility == other.barcodeVisibility
    }

    /**
     * Folds the same eleven properties as equals with a multiplier of 31, so equal instances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = specialCouponUiModel.hashCode()
        result = 31 * result + expirationDateUiModel.hashCode()
        result = 31 * result + notice.hashCode()
        result = 31 * result + explain.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + myBoxMenuIconResId.hashCode()
        result = 31 * result + myBoxMenuIconTintColorResId.hashCode()
        result = 31 * result + issueButtonVisibility.hashCode()
        result = 31 * result + removeMyboxButtonVisibility.hashCode()
        result = 31 * result + barcodeNumber.hashCode()
        result = 31 * result + barcodeVisibility.hashCode()
        return result
    }

    override fun toString(): String =
        "SpecialCouponDetailUiModel(specialCouponUiModel=$specialCouponUiModel" +
            ", expirationDateUiModel=$expirationDateUiModel, notice=$notice, explain=$explain" +
            ", note=$note, myBoxMenuIconResId=$myBoxMenuIconResId" +
            ", myBoxMenuIconTintColorResId=$myBoxMenuIconTintColorResId" +
            ", issueButtonVisibility=$issueButtonVisibility" +
            ", removeMyboxButtonVisibility=$removeMyboxButtonVisibility, barcodeNumber=$barcodeNumber" +
            ", barcodeVisibility=$barcodeVisibility)"

    /**
     * This empty companion gives a receiver for extension functions declared on
     * SpecialCouponDetailUiModel.Companion.
     */
    companion object
}
