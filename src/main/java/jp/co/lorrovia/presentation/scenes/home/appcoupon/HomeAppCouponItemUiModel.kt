/*
 * Converts a domain coupon into the view model bound to one home coupon cell, wrapping the shared
 * AppCouponUiModel.
 */
package jp.co.lorrovia.presentation.scenes.home.appcoupon

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel

/**
 * アプリクーポンアイテムUIモデル
 *
 * @property appCouponUiModel アプリクーポンUIモデル
 * @property thumbnailUrl サムネイルURL
 * @property couponName クーポン名
 */
data class HomeAppCouponItemUiModel(
    val appCouponUiModel: AppCouponUiModel,
    /** サムネイルURL */
    val thumbnailUrl: String,
    /** クーポン名 */
    val couponName: String,
) {
    companion object {
        /**
         * クーポンからUIモデルを生成
         *
         * @param coupon クーポン
         */
        fun create(coupon: NonPointMemberCouponItem): HomeAppCouponItemUiModel {
            // A null thumbnail or name becomes an empty string, so bound text and the Glide URL
            // are never null. The three false flags are the same for every home cell.
            return HomeAppCouponItemUiModel(
                appCouponUiModel = AppCouponUiModel.create(coupon, false, false, false),
                thumbnailUrl = coupon.thumbnailImage.orEmpty(),
                couponName = coupon.couponName.orEmpty(),
            )
        }
    }
}
