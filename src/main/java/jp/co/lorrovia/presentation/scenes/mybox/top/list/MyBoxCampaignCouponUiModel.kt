/*
 * Holds the values a campaign coupon row displays; checked is mutable.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel
import java.util.Date

data class MyBoxCampaignCouponUiModel(
    val thumbnailUrl: String,
    val couponName: String,
    val expirationDateUiModel: ExpirationDateUiModel,
    var checked: Boolean,
) {
    /**
     * Maps a CampaignCoupon: a null thumbnail URL or name becomes an empty string, a null
     * useEndDate passes null to Display, and the pattern prints year, unpadded month and day, then
     * the weekday.
     */
    constructor(
        coupon: CampaignCoupon,
        checked: Boolean,
    ) : this(
        thumbnailUrl = coupon.thumbnailUrl.orEmpty(),
        couponName = coupon.name.orEmpty(),
        expirationDateUiModel = ExpirationDateUiModel(
            CouponDateStatus.Display(coupon.useEndDate?.toInstant()?.let { Date.from(it) }),
            "yyyy/M/d(E)",
        ),
        checked = checked,
    )
}
