/*
 * Suspending contract for coupon data: cache clearing, lookups by coupon kind, eligibility and
 * selection, read, used and notified flags, tag extraction and list merging, plus two LiveData
 * streams for observers. updateSelection is the one member with a body; it chains
 * fetchCouponWithOptions and fetchCouponsByFilter with the same eligibility. Every other member is
 * left to implementations.
 */
package app.coupon3

import androidx.lifecycle.LiveData
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.TrialCouponList

interface CouponRepository {
    suspend fun clearCouponCache()

    suspend fun isCouponAvailable(): Boolean

    /**
     * Not suspending, unlike most members: it returns a LiveData that observers subscribe to
     * instead of awaiting a single result.
     */
    fun observeCoupons(): LiveData<List<CouponStatus>>

    suspend fun fetchCouponSummary(): TrialCouponList?

    suspend fun fetchCouponPoint(): TrialCouponList?

    suspend fun fetchCouponCodes(isUsed: Boolean): List<String>

    suspend fun markCouponsViewed()

    /**
     * The CouponStatus result is nullable, so direct callers must handle an absent status.
     */
    suspend fun fetchCouponWithOptions(eligibility: CouponEligibility, couponSelection: CouponSelection): CouponStatus?

    suspend fun fetchCouponDetail(isUsed: Boolean): CampaignCoupons

    /**
     * Returns a CampaignCoupons value, which callers can use in place of the one passed in.
     */
    suspend fun updateCampaignCoupons(campaignCoupons: CampaignCoupons): CampaignCoupons

    suspend fun fetchCouponItems(eligibility: CouponEligibility): List<CouponSelection>

    suspend fun fetchCouponsByFilter(eligibility: CouponEligibility): List<CouponStatus>

    /**
     * Enters the campaign's group (fetchCouponWithOptions), then returns the campaign's entries
     * after the change (fetchCouponsByFilter).
     */
    suspend fun updateSelection(eligibility: CouponEligibility, selection: CouponSelection): List<CouponStatus> {
        // The CouponStatus returned here is discarded; only the call's effect matters. It must run
        // before the fetch below, or the returned list would not include the change.
        fetchCouponWithOptions(eligibility, selection)
        return fetchCouponsByFilter(eligibility)
    }

    /**
     * Nullable Boolean result, so callers must handle three cases: true, false and null.
     */
    suspend fun checkCouponValidity(selection: Boolean): Boolean?

    suspend fun updateCouponState(canUse: Boolean, state: CouponStateItem.CouponFilter): Boolean

    suspend fun deleteCoupon()

    suspend fun filterSpecialCoupons(coupons: List<SpecialCouponItem>): List<SpecialCouponItem>?

    suspend fun setCouponUsed(used: Boolean)

    suspend fun fetchNonPointMemberCoupons(): List<NonPointMemberCouponItem>

    /**
     * Nullable result, so callers must handle an absent item for the given targetId.
     */
    suspend fun fetchNonPointMemberCouponById(targetId: String): NonPointMemberCouponItem?

    suspend fun fetchCouponPair(): Pair<List<NonPointMemberCouponItem>, List<FlyerCouponItem>>

    suspend fun fetchFlyerCoupons(): List<FlyerCouponItem>

    /**
     * Nullable result, as with fetchNonPointMemberCouponById.
     */
    suspend fun fetchFlyerCouponById(targetId: String): FlyerCouponItem?

    suspend fun fetchCouponStates(): List<CouponStateItem>

    suspend fun fetchSpecialCoupons(): List<SpecialCouponItem>

    suspend fun fetchSavedSpecialCoupons(): List<SpecialCouponItem>

    /**
     * Nullable Boolean result, so callers must handle null as well as true and false.
     */
    suspend fun hasUnreadCoupons(): Boolean?

    suspend fun syncCoupons()

    suspend fun setAllCouponsRead(isRead: Boolean)

    /**
     * Returns ArrayList<Any> so that flyer and regular items can share one list; callers must
     * type-check each element before using it.
     */
    fun mergeCouponLists(flyerCoupons: List<FlyerCouponItem>, regularCoupons: List<NonPointMemberCouponItem>): ArrayList<Any>

    suspend fun removeExpiredCoupons()

    /**
     * Not suspending; like observeCoupons, it hands back a LiveData stream rather than a single
     * value.
     */
    fun observeCouponStates(): LiveData<List<CouponStateItem>>

    suspend fun setCouponNotified(isNotified: Boolean)

    suspend fun resetCouponData()

    /**
     * Bonus-point campaigns for a logged-in, enabled member; fetchCoupons gives the list for
     * everyone else.
     */
    suspend fun fetchCouponHistory(): List<CouponEligibility>?

    suspend fun fetchCoupons(): List<CouponEligibility>

    /**
     * The app-coupon tags in server order; isRefresh bypasses the fetch interval.
     */
    suspend fun fetchTags(isRefresh: Boolean): List<String>

    /**
     * Keeps the order of tags and drops nulls, duplicates and any tag no coupon carries.
     */
    fun extractTags(tags: List<String?>, coupons: List<NonPointMemberCouponItem>): List<String>

    suspend fun refreshCoupons()

    suspend fun loadCouponPage()
}
