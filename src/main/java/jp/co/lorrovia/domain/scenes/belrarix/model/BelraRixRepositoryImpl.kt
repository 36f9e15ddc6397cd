/*
 * Combines event coupons fetched from the remote source with their per-campaign receipt states,
 * caches both in the local store, and serves the joined pairs. Both public reads first run
 * syncCoupons. It refreshes the coupon list, then fetches receipt states for the displayable
 * campaigns, but only when at least one coupon is displayable, the member is verified and an
 * access token is available. Each refresh step is skipped unless refresh is true or the store
 * reports the thirty-minute interval has passed. Within this class, only registerCoupons records a
 * new interval time.
 */
package jp.co.lorrovia.domain.scenes.belrarix.model

import androidx.annotation.VisibleForTesting
import app.auth.MemberCardView
import app.config2.IntervalPresets
import app.belrarix.repository2.BelraRixRemote
import app.belrarix.repository2.BelraRixStore
import app.error.ErrorResponseException
import javax.inject.Inject
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixState
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import eldario.EldaRioTokenSource
import app.belrarix.repository.BelraRixRepository

/**
 * イベントクーポンを処理を行うリポジトリ実装
 *
 * @property userDataModel 会員基本データモデル
 * @property local ローカルデータソース
 * @property remote リモートデータソース
 * @property eldaRioTokenModel LIDアクセストークンモデル
 */
class BelraRixRepositoryImpl @Inject constructor(
    private val userDataModel: MemberCardView,
    private val local: BelraRixStore,
    private val remote: BelraRixRemote,
    private val eldaRioTokenModel: EldaRioTokenSource
) : BelraRixRepository {
    /**
     * イベントクーポン比較クラス
     */
    companion object {
        /** キャンペーンIDの比較（降順） */
        private val campaignIdOrder = compareByDescending<BelraRixWithState> { it.coupon.campaignId }

        /** イベントクーポンの比較（キャンペーンID、バーコードの降順） */
        val couponOrder =
            campaignIdOrder.thenByDescending { it.state.barcode }

    }

    /**
     * イベント情報とイベント受領状態を取得する
     *
     * @param refresh true：強制的に取得、false：条件を満たした場合のみ取得
     * @return イベント情報とイベント受領状態のリスト
     */
    override suspend fun getEventCoupons(refresh: Boolean): List<BelraRixWithState> {
        // The sync runs first so that the reads below see any newly saved data; if it throws,
        // nothing is returned.
        syncCoupons(refresh)

        return local.loadEventCoupons().orEmpty().let { coupons ->
            local.loadBelraRixStates().orEmpty().mapNotNull {
                coupons.find { coupon ->
                    it.campaignId == coupon.campaignId
                }?.let { coupon ->
                    BelraRixWithState(coupon, it)
                }
            }
        }.filter {
            // Only pairs that are displayable now and have a non-empty barcode are kept, sorted by
            // campaignId descending and then by barcode descending.
            it.coupon.isDisplayedAt() && it.state.barcode.isNullOrEmpty().not()
        }.sortedWith(couponOrder)
    }

    /**
     * イベント情報とイベント受領状態を取得し、指定したイベントタイプの有効なクーポンの有無を判定する
     *
     * @param eventType イベントタイプ
     * @return true：イベント情報あり, false：イベント情報なし
     */
    override suspend fun applyCoupon(eventType: BelraRix.EventType): Boolean {
        // The sync is always forced here, so the thirty-minute interval is never consulted before
        // this check.
        syncCoupons(true)

        val coupons = local.loadEventCoupons().orEmpty().let { coupons ->
            local.loadBelraRixStates().orEmpty().mapNotNull {
                coupons.find { coupon ->
                    it.campaignId == coupon.campaignId
                }?.let { coupon ->
                    BelraRixWithState(coupon, it)
                }
            }
        }

        val now = OffsetDateTime.now()
        // 発行日時の前後5分以内で、バーコードがあるものを有効とする
        return coupons.any {
            with(it) {
                // Times are compared as local date-times, with both ends inclusive; for example,
                // issuedAt 10:00 accepts a current time from 9:55 to 10:05.
                coupon.eventType == eventType
                        && coupon.isDisplayedAt()
                        && state.issuedAt != null
                        && (state.issuedAt!!.minusMinutes(5L)
                    .toLocalDateTime() <= now.toLocalDateTime())
                        && (state.issuedAt!!.plusMinutes(5L)
                    .toLocalDateTime() >= now.toLocalDateTime())
                        && state.barcode.isNullOrEmpty().not()
            }
        }
    }

    /**
     * イベント情報とイベント受領状態を同期する
     *
     * @param refresh true：強制的に同期、false：条件を満たした場合のみ同期
     */
    suspend fun syncCoupons(refresh: Boolean) {
        this.refreshCoupons(refresh)

        val coupons = local.loadEventCoupons().orEmpty()

        // Returning early here leaves the stored receipt states and the interval untouched.
        if (coupons.none { it.isDisplayedAt() }) return

        if (userDataModel.isVerified.not()) return

        val accessToken = eldaRioTokenModel.getAccessToken() ?: return

        try {
            registerCoupons(refresh, accessToken, coupons)
        } catch (e: Throwable) {
            // Only ErrorResponseException gets one retry with a cleared token, and a failure
            // during that retry propagates to the caller. Any other throwable is rethrown.
            when (e) {
                is ErrorResponseException -> {
                    // アクセストークンを破棄して再取得し、もう一度登録する
                    eldaRioTokenModel.clear()

                    // If no new token can be obtained, the sync ends without error.
                    val newAccessToken = eldaRioTokenModel.getAccessToken() ?: return

                    registerCoupons(refresh, newAccessToken, coupons)
                }

                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * イベント受領状態を取得する
     *
     * @param refresh true：強制的に同期、false：条件を満たした場合のみ同期
     * @param eldaRioToken LIDアクセストークン
     * @param coupons イベント情報
     */
    @VisibleForTesting
    suspend fun registerCoupons(
        refresh: Boolean,
        eldaRioToken: EldaRioToken,
        coupons: List<BelraRix>
    ) {
        // When refresh is false, the call is skipped until the interval has passed; the save at
        // the end of this method restarts that interval.
        if (!refresh) {
            if (!local.isIntervalPassed(IntervalPresets.ThirtyMinuteIntervals.thirtyMinuteInterval)) return
        }

        // Only the campaign IDs of currently displayable coupons are requested; their count is
        // passed alongside a copy of the list.
        val couponList =
            coupons.filter { it.isDisplayedAt() }
                .map { it.campaignId }


        // The API answers with the receipt states of the campaigns asked for.
        val result = (remote.callEventCouponsApi(
            eldaRioToken,
            couponList.size,
            ArrayList(couponList)
        ) as? List<*>).orEmpty().filterIsInstance<BelraRixState>()
        // Non-state elements are dropped, and a non-list response becomes an empty list, which
        // replaces the stored states.
        local.saveBelraRixStates(result)
        local.saveInterval(IntervalPresets.ThirtyMinuteIntervals.thirtyMinuteInterval)
    }

    /**
     * イベント情報を取得する
     *
     * @param refresh true：強制的に取得、false：条件を満たした場合のみ取得
     */
    private suspend fun refreshCoupons(refresh: Boolean) {
        if (!refresh) {
            if (!local.isIntervalPassed(IntervalPresets.ThirtyMinuteIntervals.thirtyMinuteInterval)) return
        }

        // A null response is saved as an empty list, replacing the cached coupons; no interval
        // time is saved here.
        val coupons = remote.getEventCoupons().orEmpty()
        local.saveEventCoupons(coupons)
    }
}
