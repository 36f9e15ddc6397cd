/*
 * Loads point info and a coupon summary one after the other, and returns both as one Result pair.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.coupon2.CouponCatalog
import app.coupon.state.TrialCouponList

/**
 * ポイント情報とクーポン情報を取得し、Pairにまとめて返す
 */
internal suspend fun loadPair(
    model: HomeViewModel,
): Result<Pair<CouponCatalog?, TrialCouponList?>> = runCatching {
    // 条件を満たさない場合はpointInfoModelを呼ばない
    val pointInfo = if (!model.userDataModel.isLoggedIn() || !model.userDataModel.isMember()) {
        null
    } else {
        model.pointInfoModel.refreshState()
    }
    // クーポン情報は条件に関係なく取得する
    val specialCoupon = model.couponModel.fetchCouponSummary()
    // A failure in either call fails the whole Result, so neither half is ever returned on its
    // own.
    pointInfo to specialCoupon
}
