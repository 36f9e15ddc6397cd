package jp.co.lorrovia.presentation.scenes.coupon.detail

import app.captcha.base.LidAccount
import app.coupon2.CouponCatalog
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextColorUiModel

/**
 * Builds the point special coupon detail screen state. [currentUser] gives the newest member data
 * at build time; the account passed to [couponDetailUiModel] is used when it gives none.
 */
class PointSpecialCouponDetailUiModelFactory(private val currentUser: () -> LidAccount?) {

    /**
     * Returns null while no coupon is loaded. States are joined to the coupon by name == note, as
     * in the coupon list; an issued barcode hides the issue and My Box buttons and shows the
     * barcode instead.
     */
    fun couponDetailUiModel(
        coupon: SpecialCouponItem?,
        couponStates: List<CouponStateItem>?,
        barcodeNumber: String?,
        pointInfo: CouponCatalog?,
        myBoxItem: MyBoxItem?,
        account: LidAccount,
    ): PointSpecialCouponDetailUiModel? {
        coupon ?: return null
        val user = currentUser() ?: account
        val stateList = couponStates.orEmpty().filter { it.name == coupon.note }
        val usableState = stateList.firstOrNull { it.isGiftUsable }
        val isIssued = usableState != null
        val isSaved = myBoxItem != null
        val hasBarcode = barcodeNumber != null
        val pointCardType = user.pointCardType
        // The coupon can be exchanged only by a member whose points cover it.
        val isRedeemable = user.isSubscribed && pointInfo?.isRedeemable(coupon) == true
        val isIssuable = isIssued || isRedeemable
        return PointSpecialCouponDetailUiModel(
            pointSpecialCouponUiModel = PointSpecialCouponUiModel(
                coupon, stateList, isSaved, pointInfo, pointCardType, isIssued
            ),
            remainingPointUiModel = RemainingPointUiModel(pointInfo, pointCardType),
            // A ticket (issued) date shows the time as well.
            expirationDateUiModel = CouponDateStatus.of(coupon, usableState).let {
                if (it is CouponDateStatus.Ticket) {
                    ExpirationDateUiModel(it, "yyyy年M月d日(E) H:mm")
                } else {
                    ExpirationDateUiModel(it, "yyyy年M月d日(E)")
                }
            },
            notice = HideableTextUiModel(coupon.isExpired.toVisibility(), R.string.coupon_detail_take_out_only),
            explain = HideableTextUiModel(coupon.code ?: ""),
            note = HideableTextUiModel(coupon.subtitle ?: ""),
            myBoxMenuIconResId = when {
                isIssued -> R.drawable.ic_common_mybox_issued
                isSaved -> R.drawable.ic_common_mybox_saved
                else -> R.drawable.ic_common_mybox_save
            },
            myBoxMenuIconTintColorResId = if (hasBarcode) R.color.lawsonRed else R.color.lawsonBlue,
            issueButtonVisibility = (!hasBarcode).toVisibility(),
            issueButtonClickable = isIssuable,
            issueButtonTextColor = TextColorUiModel(if (isIssuable) R.color.lawsonBlue else R.color.grayScale300),
            pointState = when {
                !isRedeemable -> LDICirclePoint.PointCouponType.Unselectable
                pointCardType == PointCardType.PONTA -> LDICirclePoint.PointCouponType.Ponta
                pointCardType == PointCardType.D_POINT -> LDICirclePoint.PointCouponType.DPoint
                else -> LDICirclePoint.PointCouponType.Unselectable
            },
            saveMyboxButtonVisibility = (!isSaved && !hasBarcode).toVisibility(),
            removeMyboxButtonVisibility = (isSaved && !hasBarcode).toVisibility(),
            barcodeNumber = barcodeNumber.orEmpty(),
            barcodeVisibility = hasBarcode.toVisibility(),
        )
    }
}
