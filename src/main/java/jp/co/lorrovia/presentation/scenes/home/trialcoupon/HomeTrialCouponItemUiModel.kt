/*
 * Turns a point card type and a trial coupon into the display values for one home coupon cell: the
 * tag, the title, the formatted point cost and the text colours.
 */
package jp.co.lorrovia.presentation.scenes.home.trialcoupon

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel
import jp.co.lorrovia.presentation.view.TextColorUiModel

data class HomeTrialCouponItemUiModel(
    val trialCouponUiModel: TrialCouponTagUiModel,
    val couponName: String,
    val point: String,
    val pointColor: TextColorUiModel,
    val pointSuffixColor: TextColorUiModel
) {
    /**
     * A null or empty usePoint gives "". Otherwise the string is parsed as an Int and grouped by
     * the default locale, for example "12000" becomes "12,000". A non-numeric value makes toInt
     * throw. NONE greys out both the points and their suffix, while the other card types use their
     * own colour with a dark suffix.
     */
    constructor(pointCardType: PointCardType, coupon: TrialCouponItem) : this(
        trialCouponUiModel = TrialCouponTagUiModel(coupon, null),
        couponName = coupon.title.orEmpty(),
        point = if (coupon.usePoint.isNullOrEmpty()) "" else String.format("%,d", coupon.usePoint?.toInt()),
        pointColor = when (pointCardType) {
            PointCardType.NONE -> TextColorUiModel(R.color.grayScale300)
            PointCardType.PONTA -> TextColorUiModel(R.color.ponta)
            PointCardType.D_POINT -> TextColorUiModel(R.color.dPoint)
        },
        pointSuffixColor = TextColorUiModel(if (pointCardType == PointCardType.NONE) R.color.grayScale300 else R.color.grayScale900)
    )
}
