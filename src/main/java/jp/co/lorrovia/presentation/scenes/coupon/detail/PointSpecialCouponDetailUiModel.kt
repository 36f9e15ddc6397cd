/*
 * Immutable, Parcelable snapshot of everything the special coupon detail screen renders: the
 * coupon and remaining points, expiry, three hideable texts, MyBox icon and save/remove buttons,
 * issue button state, point badge type and barcode. The view model builds a fresh instance through
 * PointSpecialCouponDetailUiModelFactory each time one of its sources changes, since every field
 * is read-only.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Parcelable
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointSpecialCouponDetailUiModel(
    val pointSpecialCouponUiModel: PointSpecialCouponUiModel,
    val remainingPointUiModel: RemainingPointUiModel,
    val expirationDateUiModel: ExpirationDateUiModel,
    val notice: HideableTextUiModel,
    val explain: HideableTextUiModel,
    val note: HideableTextUiModel,
    val myBoxMenuIconResId: Int,
    val myBoxMenuIconTintColorResId: Int,
    val issueButtonVisibility: Int,
    val issueButtonClickable: Boolean,
    val issueButtonTextColor: TextColorUiModel,
    val pointState: LDICirclePoint.PointCouponType,
    val saveMyboxButtonVisibility: Int,
    val removeMyboxButtonVisibility: Int,
    val barcodeNumber: String,
    val barcodeVisibility: Int
) : Parcelable
