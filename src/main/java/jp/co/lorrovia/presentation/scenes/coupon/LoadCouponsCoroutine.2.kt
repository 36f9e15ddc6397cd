package jp.co.lorrovia.presentation.scenes.coupon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.coupon.state.TrialCouponList

internal class LoadCouponsCoroutine(private val model: CouponViewModel) {

    /**
     *　クーポン情報の取得・配信を行う suspend メソッド
     *
     * model.couponListLiveData `クーポン一覧`
     * model.pointStateLiveData `ポイント状態`
     * model.eventLiveData `クーポンイベント`
     * model.errorLiveData `取得失敗時の状態`
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        // A failed point refresh is caught here so the coupon loads below still run. It is
        // rethrown only after every result has been posted.
        val pointInfoModelRefreshResult = runCatching {
            // 会員IDがある場合のみポイント情報のみを更新
            if (model.memberCardView.isMember() && model.memberCardView.isEnabled()) {
                model.pointInfoModel.refreshState()
            } else {
                null
            }
        }
        // 汎用クーポンのマージ＆DBへの書き込みタスクを開始
        val mergeCoupons = coroutineScope.async { MergeCouponsCoroutine(model).run(this) }

        // 会員クーポンの取得＆ポイント状態の取得処理を開始
        val fetchPointCouponStatusTask =
            coroutineScope.async { FetchCouponStatusCoroutine(model).run(this) }
        // All three tasks start before any is awaited, so they run side by side.
        val fetchCouponsTask =
            coroutineScope.async { FetchCouponListCoroutine(model).run(this) }

        // 汎用クーポンのマージ＆DBへの書き込みが完了するまで待機
        val coupons = mergeCoupons.await()

        // 会員クーポンの取得結果を待機
        val pointCouponStatusResponse = fetchPointCouponStatusTask.await()
        val couponListResponse = fetchCouponsTask.await()

        // A failed merge still posts an empty list, so observers get a value before the exception
        // is rethrown below.
        coupons.getOrDefault(emptyList()).let {
            // クーポン一覧の配信
            model.couponListLiveData.postValue(CouponListState(it))
            // 特別クーポンのふるい分け処理
            model.filterSpecialCoupons(false, it)
        }
        // ポイント情報の更新に成功した場合のみ取得したポイント状態を配信
        model.pointStateLiveData.postValue(
            if (pointInfoModelRefreshResult.isSuccess)
                pointCouponStatusResponse.getOrDefault(TrialCouponList(emptyList(), 3))
            else
                TrialCouponList(emptyList(), 3)
        )
        // クーポンイベントの配信
        couponListResponse.getOrDefault(emptyList()).let {
            if (it.isEmpty()) {
                model.eventLiveData.postValue(CouponEvent(emptyList()))
            } else {
                runCatching {
                    if (model.memberCardView.isMember() && model.memberCardView.isEnabled()) {
                        model.couponRepository.checkCouponValidity(false)
                    }
                    it
                }.onSuccess { list ->
                    model.eventLiveData.postValue(CouponEvent(model.couponRepository.fetchCouponEvents(list)))
                }.onFailure { error ->
                    model.eventLiveData.postValue(CouponEvent(emptyList()))
                    model.errorLiveData.postValue(model.couponRepository.fetchErrorState())
                    // Throwing here skips the rethrows below. The empty event and the error state
                    // are already posted when the exception leaves run.
                    throw error
                }
            }
        }
        // いずれかの取得に失敗していた場合はその例外を再送出
        pointInfoModelRefreshResult.getOrThrow()
        // When several steps failed, the caller sees the first in this order, and the point
        // refresh comes first.
        coupons.getOrThrow()
        pointCouponStatusResponse.getOrThrow()
        couponListResponse.getOrThrow()
    }
}
