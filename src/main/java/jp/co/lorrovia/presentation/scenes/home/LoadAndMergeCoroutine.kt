/*
 * Syncs coupons, then returns non-point-member coupons followed by flyer coupons as one Result.
 */
package jp.co.lorrovia.presentation.scenes.home

class LoadAndMergeCoroutine(
    private val model: HomeViewModel
) {
    suspend fun run() = runCatching {
        /**
         * クーポンデータを最新に更新
         */
        model.couponModel.syncCoupons()
        /**
         * クーポン通知フラグをfalseに戻す（失敗しても続行する）
         */
        runCatching { model.couponModel.setCouponNotified(false) }

        // Unlike the flag reset above, a throw here or in the sync fails the whole Result.
        val couponList = model.couponModel.fetchNonPointMemberCoupons()
        val flyerList = model.couponModel.fetchFlyerCoupons()

        couponList + flyerList
    }
}
