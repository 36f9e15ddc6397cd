/*
 * Waits for the earlier load to finish, then fetches saved special coupons. It returns an empty
 * list unless the user is both logged in and a member.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.coupon2.CouponCatalog
import app.coupon.state.TrialCouponList
import kotlinx.coroutines.Deferred
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/**
 * 先行する取得の完了を待ってから、保存済みクーポン一覧を取得する
 */
internal suspend fun HomeViewModel.loadLoginAwareList(
    deferredPair: Deferred<Result<Pair<CouponCatalog?, TrialCouponList?>>>,
): Result<List<SpecialCouponItem>> {
    // 結果は使わず、完了だけを待つ
    deferredPair.await()
    // The await sits outside runCatching, so a cancelled or failed deferred throws there instead
    // of yielding a failure Result.
    return runCatching {
        when {
            // 未ログイン時
            !userDataModel.isLoggedIn() -> emptyList()
            // 非会員時
            !userDataModel.isMember() -> emptyList()
            else -> couponModel.fetchSavedSpecialCoupons()
        }
    }
}
