/*
 * Declares storage and lookup for coupon data. It covers reminder notifications that are saved,
 * deleted and listed, interval records that are checked and added, one optional coupon card
 * config, and several kinds of coupon list that take the current time from the caller. The two
 * interval methods are plain calls, and every other member suspends, so it must run in a
 * coroutine.
 */
package coupon4

import app.config2.IntervalInfoParams
import app.coupon.remind.RemindNotification
import app.coupon.remind.RemindNotificationConfig
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import java.time.OffsetDateTime

interface CouponRepository {
    suspend fun saveCoupon(coupon: RemindNotification)
    suspend fun deleteCoupon(coupon: RemindNotification)
    suspend fun getCoupons(): List<RemindNotification>
    fun hasCouponItem(intervalInfo: IntervalInfoParams): Boolean
    fun addCouponItem(intervalInfo: IntervalInfoParams)

    suspend fun updateCouponCard(config: RemindNotificationConfig)
    /**
     * The nullable return means callers must handle the case where no card config is available.
     */
    suspend fun fetchCouponCard(): RemindNotificationConfig?

    suspend fun getNonPointMemberCouponItems(now: OffsetDateTime): List<NonPointMemberCouponItem>

    /**
     * This has the same parameter and return type as getNonPointMemberCouponItems, so the
     * signature alone does not tell them apart.
     */
    suspend fun getNonPointMemberCoupons(now: OffsetDateTime): List<NonPointMemberCouponItem>
    suspend fun getCampaignCouponList(now: OffsetDateTime): List<CampaignCoupon>
    suspend fun getSpecialCouponList(now: OffsetDateTime): List<SpecialCouponItem>
    suspend fun getSpecialCoupons(now: OffsetDateTime): List<SpecialCouponItem>

    suspend fun clearExpiredCoupons(now: OffsetDateTime)

    /** イベントクーポン一覧を取得する。 */
    suspend fun getEventCoupons(now: OffsetDateTime): List<BelraRix>

    /** フライヤークーポン一覧を取得する。 */
    suspend fun getFlyerCoupons(now: OffsetDateTime): List<FlyerCouponItem>

    /** フライヤークーポンアイテム一覧を取得する。 */
    suspend fun getFlyerCouponItems(now: OffsetDateTime): List<FlyerCouponItem>

    companion object {
    }
}
