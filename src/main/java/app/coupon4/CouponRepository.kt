/*
 * Declares coupon lookups keyed by the member's PointCard and, for store-bound queries, a
 * CouponCatalog. Their results use the same types that CouponDao saves, such as term-to-status
 * pairs, eligibility-to-selection pairs, barcodes and CouponCodes, so a caller can hand them
 * straight to the matching store call.
 */
package app.coupon4

import app.config2.PointCard
import app.coupon.state.AppCouponState
import app.coupon.state.CouponBarcodeInfo
import app.coupon.state.CouponCodes
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponIdentity
import app.coupon.state.CouponListItems
import app.coupon.state.CouponMetadata
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.CouponSummary
import app.coupon.state.CouponTerm
import app.coupon.state.TrialCouponList
import app.coupon2.CouponCatalog
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

interface CouponRepository {
    suspend fun getStoreCoupons(membership: PointCard, storeCoupons: CouponCatalog): List<Pair<CouponTerm, List<CouponStatus>>>

    /**
     * A null result means no CouponMetadata came back for this saved state.
     */
    suspend fun getCouponState(saved: CouponStateItem, membership: PointCard, storeCoupons: CouponCatalog): CouponMetadata?

    suspend fun getCouponStatus(sentCoupon: CouponStateItem, membership: PointCard): CouponBarcodeInfo

    /**
     * The first element has the barcode type that CouponDao's paged save and append calls take.
     * The three trailing strings are optional.
     */
    suspend fun saveCouponSettings(cid: String, couponMid: String?, couponSignal: String?, couponFlag: String?): Pair<List<CampaignCoupon.Barcode>, Boolean>

    suspend fun getCouponDetail(membership: PointCard, campaignCode: String, couponCode: String): CouponIdentity

    suspend fun getSpecialCouponState(saved: SpecialCouponItem, membership: PointCard, storeCoupons: CouponCatalog): CouponMetadata?

    suspend fun getTrialCoupon(saved: TrialCouponItem, membership: PointCard, storeCoupons: CouponCatalog): CouponSummary

    suspend fun getSpecialCoupons(membership: PointCard, storeCoupons: CouponCatalog): List<SpecialCouponItem>

    suspend fun updateCouponState(membership: PointCard, updated: CouponStateItem.CouponFilter): List<CouponStateItem>

    suspend fun getPairedStores(): List<Pair<CouponEligibility, List<CouponSelection>>>

    suspend fun getPairedCoupons(membership: PointCard, storeCoupons: CouponCatalog): List<Pair<CouponEligibility, List<CouponSelection>>>

    suspend fun saveCouponList(cid: String, nextToken: ArrayList<String>): List<AppCouponState>

    /**
     * The returned CouponCodes are the type that CouponDao.updateNonPointCoupon takes along with
     * the item.
     */
    suspend fun updateNonPointCoupon(saved: NonPointMemberCouponItem, offset: String): CouponCodes

    suspend fun getCouponIds(): List<String>

    /**
     * Both lookups may return null, so callers must check before storing.
     */
    suspend fun getCouponStatus(): CouponListItems?

    suspend fun getSettings(): TrialCouponList?

    suspend fun getCampaignCoupons(): List<CampaignCoupon>

    /**
     * Empty, but it still gives the interface a Companion object that extension functions can
     * target.
     */
    companion object
}
