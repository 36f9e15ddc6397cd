/*
 * Turns a BelraRix entity into the values a My Box row shows. Null text fields fall back to empty
 * strings, the tag is shown only when it is non-empty, and the display end date is wrapped with a
 * fixed pattern. Only checked is mutable, so the selection can change after construction.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import java.util.Date
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel

/**
 * The primary constructor is private, so instances come only from an BelraRix, where null text
 * fields become empty strings.
 */
@Suppress("DataClassPrivateConstructor")
data class MyBoxBelraRixUiModel private constructor(
    val thumbnailUrl: String,
    val tag: String,
    val tagVisibility: Int,
    val couponName: String,
    val expirationDateUiModel: ExpirationDateUiModel,
    var checked: Boolean
) {

    constructor(
        belraRix: BelraRix,
        checked: Boolean
    ) : this(
        thumbnailUrl = belraRix.thumbnailImageUrl.orEmpty(),
        tag = belraRix.tag.orEmpty(),
        tagVisibility = belraRix.tag.isNullOrEmpty().not().toVisibility(),
        couponName = belraRix.couponName.orEmpty(),
        expirationDateUiModel = ExpirationDateUiModel(
            expiration = CouponDateStatus.Display(
                date = belraRix.displayEndAt?.let { Date.from(it.toInstant()) }
            ),
            format = "yyyy/M/d(E)"
        ),
        checked = checked
    )

    object Defaults {
        const val DEFAULT_VALUE = 0
    }

    companion object
}
