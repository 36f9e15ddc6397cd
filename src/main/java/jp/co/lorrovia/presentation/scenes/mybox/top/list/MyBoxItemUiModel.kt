/*
 * Holds everything a My Box coupon row shows, including point-usage fields. It is built either
 * from explicit values or from a NonPointMemberCouponItem. checked is the only var, so the list
 * can flip selection in place; every other field is fixed once the model is built.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.utils.DateUtil

@Suppress("LongParameterList")
data class MyBoxItemUiModel(
    val thumbnailUrl: String,
    val couponName: String,
    val expirationDateUiModel: ExpirationDateUiModel,
    val comingToEndTagVisibility: Int,
    val newTagVisibility: Int,
    val customTag: HideableTextUiModel,
    var checked: Boolean,
    val checkBoxEnabled: Boolean,
    val baseContainerColorResId: Int,
    val usePointIconResId: Int,
    val usePointText: String,
    val usePointTextStyleResId: Int,
    val usePointVisibility: Int
) {

    /**
     * Shorter form for rows without point usage: it uses the disabled point icon and empty point
     * text, and sets the point area to GONE.
     */
    constructor(
        thumbnailUrl: String,
        couponName: String,
        expirationDateUiModel: ExpirationDateUiModel,
        comingToEndTagVisibility: Int,
        newTagVisibility: Int,
        customTag: HideableTextUiModel,
        checked: Boolean,
        checkBoxEnabled: Boolean,
        baseContainerColorResId: Int
    ) : this(
        thumbnailUrl = thumbnailUrl,
        couponName = couponName,
        expirationDateUiModel = expirationDateUiModel,
        comingToEndTagVisibility = comingToEndTagVisibility,
        newTagVisibility = newTagVisibility,
        customTag = customTag,
        checked = checked,
        checkBoxEnabled = checkBoxEnabled,
        baseContainerColorResId = baseContainerColorResId,
        usePointIconResId = R.drawable.ic_common_point_disabled,
        usePointText = "",
        usePointTextStyleResId = R.style.ListBodySubTextLeft,
        usePointVisibility = View.GONE
    )

    /**
     * Maps a coupon for display. expiryDate is parsed with the yyyyMMddHHmmss pattern, and a null
     * parse leaves the date empty. The expiring-soon tag is checked once against the current time
     * when the model is built, so it does not refresh later. The checkbox starts checked exactly
     * when isPointMember is true and is always enabled.
     */
    constructor(
        coupon: NonPointMemberCouponItem,
        isPointMember: Boolean
    ) : this(
        thumbnailUrl = coupon.thumbnailImage.orEmpty(),
        couponName = coupon.couponName.orEmpty(),
        expirationDateUiModel = ExpirationDateUiModel(
            CouponDateStatus.Display(DateUtil.toOffsetDateTime(coupon.expiryDate, "yyyyMMddHHmmss", true)?.let { java.util.Date.from(it.toInstant()) }),
            "yyyy/M/d(E)"
        ),
        comingToEndTagVisibility = coupon.isExpiringSoonAt(DateUtil.currentDate().time).toVisibility(),
        newTagVisibility = coupon.isRecentlyStarted().toVisibility(),
        customTag = HideableTextUiModel(coupon.label ?: ""),
        checked = isPointMember,
        checkBoxEnabled = true,
        baseContainerColorResId = R.color.lawsonRed
    )

    companion object
}
