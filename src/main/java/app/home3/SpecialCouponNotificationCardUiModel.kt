/*
 * UI state for the special-coupon notification card: hidden with empty text by default, or built
 * from a coupon list.
 */
package app.home3

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class SpecialCouponNotificationCardUiModel(
        val cardVisibility: Int,
        val text: TextUiModel) {
    constructor() : this(View.GONE, TextUiModel(""))

    constructor(list: List<SpecialCouponItem>) : this(
        list.isNotEmpty().toVisibility(),
        when {
            // For example, 3 coupons give the plural string formatted with 3, and 1 coupon gives
            // the singular string. An empty list gives empty text.
            list.size > 1 -> TextUiModel(R.string.home_special_coupon_notification_multiple, list.size)
            list.size == 1 -> TextUiModel(R.string.home_special_coupon_notification)
            else -> TextUiModel("")
        })
}
