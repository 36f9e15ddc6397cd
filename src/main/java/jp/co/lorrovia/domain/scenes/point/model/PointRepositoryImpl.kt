/*
 * Provides the member's point-card catalog, reading it from local storage or fetching it from the
 * remote source, and exposes the stored local data as LiveData. The LiveData follows the local
 * point info but posts null unless the member is verified and enabled. A remote load saves the
 * result and the interval params locally, so later non-forced calls can return local data until
 * canCallApi allows another request.
 */
package jp.co.lorrovia.domain.scenes.point.model

import androidx.lifecycle.MediatorLiveData
import app.auth.MemberCardView
import app.config2.IntervalInfoParams
import app.config2.IntervalPresets
import app.coupon2.CouponCatalog
import javax.inject.Inject
import app.error.NetworkUnavailableException
import app.viewmodel.PointCardSource
import app.viewmodel.PointLocalDataSource
import jp.co.lorrovia.data.scenes.velralix.storage.CallbackObserver
import state.holder.StateSource

class PointRepositoryImpl @Inject constructor(
    private val userData: MemberCardView,
    private val local: PointLocalDataSource,
    private val remote: PointCardSource,
): StateSource {

    private val stateLiveData = MediatorLiveData<CouponCatalog>().also {
        it.addSource(local.getPointInfo(), CallbackObserver(1) { result ->
            val value = if (userData.isVerified && userData.isEnabled) result as CouponCatalog? else null
            it.postValue(value)
        })
    }

    override fun getStateLiveData(): MediatorLiveData<*> = stateLiveData

    /**
     * pointカードのデータを取得
     * 強制更新時かローカルデータが期間を超えてた時、新たにデータを取得
     * @param nextParams 次回更新する情報範囲を決めるデータ
     */
    private suspend fun loadPoints(hasOverride: Boolean, nextParams: IntervalInfoParams): CouponCatalog {
        if (!userData.isMember || !userData.isVerified || !userData.isEnabled) {
            throw NetworkUnavailableException()
        }
        // Get point card id.
        val id = userData.createdAt
        // Return data from storage.
        return if (hasOverride.not() && local.canCallApi(nextParams).not()) {
            local.get()
        } else { // 強制更新または期限切れの時
            // ポイントカード情報を取得
            remote.fetch(id).also {
                // データをローカルに保存
                local.updatePointInfo(it)
                // Save next update interval params.
                local.recordCall(nextParams)
            }
        }
    }

    override suspend fun loadState(): CouponCatalog {
        // This call is forced, so it always fetches remotely and records the daily interval again.
        return loadPoints(true, IntervalPresets.DailyIntervals.dailyInterval)
    }

    override suspend fun refreshState(): CouponCatalog {
        // This call is not forced, so it reuses local data while canCallApi returns false.
        return loadPoints(false, IntervalPresets.DailyIntervals.dailyInterval)
    }
}
