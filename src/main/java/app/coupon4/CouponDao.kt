/*
 * Declares the local coupon store: save, get, update and delete calls for store filter tags,
 * trial, special, flyer, non-member, campaign and bonus-point coupons and their states, plus flags
 * for maintenance, notifications, call intervals and paging. Every suspend member except
 * clearCache carries @WorkerThread, while the flag accessors and the two LiveData observers do not
 * suspend. Many members come in save and get pairs over the same types. Campaign barcodes arrive
 * in pages: savePagedCoupons replaces the first page, appendPagedCoupons adds later pages, and a
 * separate has-more flag tracks whether more remain.
 */
package app.coupon4

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import app.config2.IntervalInfoParams
import app.coupon.state.AppCouponState
import app.coupon.state.CouponBarcodeInfo
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponCodes
import app.coupon.state.CouponFilterTag
import app.coupon.state.CouponIdentity
import app.coupon.state.CouponMetadata
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.CouponSummary
import app.coupon.state.CouponTerm
import app.coupon.state.MyBoxItemBundle
import app.coupon.state.TrialCouponList
import app.coupon2.CouponCatalog
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import kotlinx.coroutines.flow.Flow

interface CouponDao {

    @WorkerThread
    suspend fun getCouponSettings(): MyBoxItemBundle

    /**
     * Paired with getStores, which returns CouponFilterTag lists of the same type.
     */
    @WorkerThread
    suspend fun saveStores(list: List<CouponFilterTag>)

    @WorkerThread
    suspend fun getStores(): List<CouponFilterTag>

    /**
     * Takes a TrialCouponList, the type that getTrialCoupons returns, so trial details go in and
     * come back through these two members.
     */
    @WorkerThread
    suspend fun saveCouponDetails(coupons: TrialCouponList)

    /**
     * @return 取得したクーポンのIDの一覧
     */
    @WorkerThread
    suspend fun getBarcodeIds(): List<String>

    /**
     * Works on the same string IDs that getBarcodeIds returns and saveCouponIds replaces.
     */
    @WorkerThread
    suspend fun deleteCouponIds(ids: List<String>)

    /**
     * Like getCouponState(CouponMetadata), getSpecialCouponState and getNonPointState, this
     * returns a nullable state that callers must check.
     */
    @WorkerThread
    suspend fun getTrialCouponState(question: CouponSummary, coupon: TrialCouponItem): CouponStateItem?

    @WorkerThread
    suspend fun saveStates(data: List<SpecialCouponItem>)

    @WorkerThread
    suspend fun getCoupons(): List<CouponStatus>

    /**
     * Returns each CouponTerm with its CouponStatus list, the same pair shape that
     * saveCouponsWithStores takes.
     */
    @WorkerThread
    suspend fun getStoreCoupons(storeCoupons: CouponCatalog): List<Pair<CouponTerm, List<CouponStatus>>>

    @WorkerThread
    suspend fun getCouponsForCategory(category: String): List<CouponStatus>

    @WorkerThread
    suspend fun saveCouponsWithStores(coupons: List<Pair<CouponTerm, List<CouponStatus>>>)

    /**
     * Delete and find take campaign barcodes of the type that savePagedCoupons and
     * appendPagedCoupons accept.
     */
    @WorkerThread
    suspend fun deleteCouponsByBarcode(couponMetaWithVariants: List<CampaignCoupon.Barcode>)

    @WorkerThread
    suspend fun findCouponsByBarcode(couponMetaWithVariants: List<CampaignCoupon.Barcode>): List<CampaignCoupon>

    @WorkerThread
    suspend fun getCouponState(coupon: CouponMetadata): CouponStateItem?

    /**
     * クーポンを削除します。
     */
    @WorkerThread
    suspend fun deleteAll()

    @WorkerThread
    suspend fun getSpecialCouponState(saved: CouponMetadata, coupon: SpecialCouponItem): CouponStateItem?

    /**
     * The stored special coupons for a point-card member (true) or not (false).
     */
    @WorkerThread
    suspend fun getPointCoupons(isPointMember: Boolean): List<SpecialCouponItem>

    /**
     * The maintenance, notification, interval and paging flags are set and read through plain
     * calls that do not suspend.
     */
    fun setMaintenanceMode(maintenanceNow: Boolean)

    fun isReady(): Boolean

    @WorkerThread
    suspend fun saveSpecialCoupons(kagoyoseList: List<SpecialCouponItem>)

    @WorkerThread
    suspend fun updateCouponStates(couponStates: List<CouponStateItem>)

    fun isMaintenanceMode(): Boolean

    @WorkerThread
    suspend fun clearAll()

    /**
     * This no-argument overload of getCouponState returns the whole list instead of one nullable
     * item.
     */
    @WorkerThread
    suspend fun getCouponState(): List<CouponStateItem>

    @WorkerThread
    suspend fun saveAutoCoupons(autoCoupons: List<AppCouponState>)

    @WorkerThread
    suspend fun getFlyerCoupons(): List<CouponTerm>

    fun clearCoupons()

    suspend fun clearCache()

    @WorkerThread
    suspend fun saveFlyerCoupons(flyerCoupons: List<FlyerCouponItem>)

    @WorkerThread
    suspend fun getFlyerCoupon(barcode: String): FlyerCouponItem?

    @WorkerThread
    suspend fun saveCouponStates(coupons: List<CouponStateItem>)

    @WorkerThread
    suspend fun saveCampaignCoupons(coupons: List<CampaignCoupon>)

    @WorkerThread
    suspend fun getCampaignCoupons(storeId: String): List<CouponSelection>

    @WorkerThread
    suspend fun getCampaignCouponList(): List<CampaignCoupon>

    /**
     * The list types of these LiveData streams match getCoupons and the no-argument
     * getCouponState.
     */
    fun observeCoupons(): LiveData<List<CouponStatus>>

    fun observeCouponStates(): LiveData<List<CouponStateItem>>

    @WorkerThread
    suspend fun getNonPointMemberCoupons(): List<NonPointMemberCouponItem>

    @WorkerThread
    suspend fun getNonPointCoupon(barcode: String): NonPointMemberCouponItem?

    @WorkerThread
    suspend fun saveNonPointMemberCoupons(memberCoupons: List<NonPointMemberCouponItem>)

    @WorkerThread
    suspend fun insertCampaign(metadata: CouponIdentity): CouponStatus

    @WorkerThread
    suspend fun refresh()

    @WorkerThread
    suspend fun sync()

    @WorkerThread
    suspend fun prepare()

    @WorkerThread
    suspend fun reset()

    @WorkerThread
    suspend fun getNonPointState(sentCoupon: CouponBarcodeInfo): CouponStateItem?

    @WorkerThread
    suspend fun updateFlyerCoupon(coupon: FlyerCouponItem, couponCodes: CouponCodes)

    @WorkerThread
    suspend fun updateNonPointCoupon(coupon: NonPointMemberCouponItem, couponCodes: CouponCodes)

    fun setCouponId(id: String?)

    fun resetAll()

    fun setNotificationEnabled(enabled: Boolean)

    fun isNotificationEnabled(): Boolean

    /**
     * isIntervalAllowed, resetInterval and recordInterval all key on the same IntervalInfoParams
     * value.
     */
    fun isIntervalAllowed(interval: IntervalInfoParams): Boolean

    fun resetInterval(interval: IntervalInfoParams)

    fun recordInterval(interval: IntervalInfoParams)

    fun isCouponAvailable(): Boolean

    /**
     * Replaces the stored bonus-point campaigns, each with its groups.
     */
    @WorkerThread
    suspend fun saveBonusPoints(items: List<Pair<CouponEligibility, List<CouponSelection>>>)

    /**
     * Returns only the CouponEligibility halves of the pairs that saveBonusPoints takes, without
     * their CouponSelection groups.
     */
    @WorkerThread
    suspend fun getBonusPoints(): List<CouponEligibility>

    /**
     * The stored trial coupons that the point info allows, with the stored page count.
     */
    @WorkerThread
    suspend fun getTrialCoupons(pointInfo: CouponCatalog): TrialCouponList

    /**
     * Replaces the coupon IDs that getBarcodeIds returns.
     */
    @WorkerThread
    suspend fun saveCouponIds(ids: List<String>)

    /**
     * Returns FlyerCouponItem entries, unlike getFlyerCoupons, which returns CouponTerm values.
     */
    @WorkerThread
    suspend fun getFlyerCouponItems(): List<FlyerCouponItem>

    /**
     * Keeps the message of the last failed coupon-state fetch; null clears it.
     */
    fun setCouponStateError(message: String?)

    fun setNeedsRefresh(needsRefresh: Boolean)

    /**
     * The first page of campaign-coupon barcodes: replaces the stored barcodes.
     */
    @WorkerThread
    suspend fun savePagedCoupons(page: List<CampaignCoupon.Barcode>)

    /**
     * A following page of campaign-coupon barcodes: adds them and returns the campaign coupons
     * they belong to.
     */
    @WorkerThread
    suspend fun appendPagedCoupons(page: List<CampaignCoupon.Barcode>): List<CampaignCoupon>

    /**
     * Has-more flag for campaign-coupon paging. clearPagingState, unlike clearCampaignCoupons,
     * does not suspend.
     */
    fun setHasMorePages(hasMore: Boolean)

    fun hasMorePages(): Boolean

    @WorkerThread
    suspend fun clearCampaignCoupons()

    fun clearPagingState()
}
