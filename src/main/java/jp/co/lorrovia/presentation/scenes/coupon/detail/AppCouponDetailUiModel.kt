/*
 * Turns a non-point-member coupon, the login state, an optional barcode and a saved flag into
 * ready-to-bind texts, View visibility constants and an icon resource for the app coupon detail
 * screen. The public constructor reduces its inputs to two booleans and hands them to the private
 * one, which expands them into visibilities. Because loginHide is coupon.isRefundable || isLogin
 * and barcodeHide is its exact negation, the login button and the barcode area are never both
 * shown.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel

data class AppCouponDetailUiModel(
    val appCouponUiModel: AppCouponUiModel,
    val explain: String,
    val explainVisibility: Int,
    val note: String,
    val noteVisibility: Int,
    val loginButtonVisibility: Int,
    val barcodeNumber: String,
    val barcodeVisibility: Int,
    val myboxButtonVisibility: Int,
    val myboxStateIconResId: Int,
    val removeMyboxButtonVisibility: Int,
    val saveMyboxButtonVisibility: Int,
) {
    /**
     * Example: a non-refundable coupon with isLogin false gives loginHide false and barcodeHide
     * true, so the login button is VISIBLE while the barcode, mybox and save buttons are GONE; a
     * null barcode yields an empty barcodeNumber.
     */
    constructor(
        coupon: NonPointMemberCouponItem,
        isLogin: Boolean,
        barcodeNumber: CouponBarcode?,
        saved: Boolean,
    ) : this(
        appCouponUiModel = AppCouponUiModel.create(
            coupon = coupon,
            isMember = false,
            isLoggedIn = isLogin,
            isPointCardMember = false,
        ),
        explain = coupon.imageUrl.orEmpty(),
        explainVisibility = if (coupon.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE,
        note = coupon.label.orEmpty(),
        noteVisibility = if (coupon.label.isNullOrEmpty()) View.GONE else View.VISIBLE,
        loginHide = coupon.isRefundable || isLogin,
        barcodeNumber = barcodeNumber?.spacedNumber.orEmpty(),
        barcodeHide = !coupon.isRefundable && !isLogin,
        privateCoupons = saved,
    )

    /**
     * With privateCoupons true, the remove button shows and the save button hides whatever
     * barcodeHide is; the save button appears only when the coupon is unsaved and the barcode is
     * shown.
     */
    private constructor(
        appCouponUiModel: AppCouponUiModel,
        explain: String,
        explainVisibility: Int,
        note: String,
        noteVisibility: Int,
        loginHide: Boolean,
        barcodeNumber: String,
        barcodeHide: Boolean,
        privateCoupons: Boolean,
    ) : this(
        appCouponUiModel = appCouponUiModel,
        explain = explain,
        explainVisibility = explainVisibility,
        note = note,
        noteVisibility = noteVisibility,
        loginButtonVisibility = if (loginHide) View.GONE else View.VISIBLE,
        barcodeNumber = barcodeNumber,
        barcodeVisibility = if (barcodeHide) View.GONE else View.VISIBLE,
        myboxButtonVisibility = if (barcodeHide) View.GONE else View.VISIBLE,
        myboxStateIconResId =
        if (privateCoupons) {
            R.drawable.ic_common_mybox_saved
        } else {
            R.drawable.ic_common_mybox_save
        },
        removeMyboxButtonVisibility = if (privateCoupons) View.VISIBLE else View.GONE,
        saveMyboxButtonVisibility = if (privateCoupons || barcodeHide) View.GONE else View.VISIBLE
    )
}
