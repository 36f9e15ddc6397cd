/*
 * Builds the home coupon section's state from the item list alone, so the list and the no-entries
 * message never need separate updates.
 */
package jp.co.lorrovia.presentation.scenes.home.appcoupon

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * ホームクーポン一覧
 *
 * @property list リスト
 * @property message メッセージ
 * @property listVisibility リスト表示制御
 * @property messageVisibility メッセージ表示制御
 */
data class HomeAppCouponsUiModel(
    val list: List<NonPointMemberCouponItem>,
    val message: TextUiModel,
    val listVisibility: Int,
    val messageVisibility: Int,
) {
    /**
     * コンストラクタ
     * リスト及びメッセージの表示切替を設定する
     *
     * @param couponItems リスト
     */
    constructor(couponItems: List<NonPointMemberCouponItem>) : this(
        couponItems,
        if (couponItems.isEmpty()) {
            // An empty list gets the no-entries string. Any item gives an empty message. The two
            // visibilities come from opposite conditions, so the list and the message always take
            // opposite states.
            TextUiModel(R.string.home_app_coupon_no_entries)
        } else {
            TextUiModel("")
        },
        couponItems.isNotEmpty().toVisibility(),
        couponItems.isEmpty().toVisibility(),
    )
}
