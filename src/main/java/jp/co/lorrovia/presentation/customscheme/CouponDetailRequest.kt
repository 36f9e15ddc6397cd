package jp.co.lorrovia.presentation.customscheme

import app.coupon3.CouponRepository
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem

/**
 * (フライヤークーポン) クーポン詳細取得のリクエスト: the campaign id a flyer link names.
 */
data class CouponDetailRequestParameter(val campaignId: String)

/** No flyer coupon was issued for the requested campaign. */
class CouponDetailNotFoundException(val campaignId: String) :
    Exception("flyer coupon not found: $campaignId")

/** The coupon was found but its store details were not; the coupon itself is still usable. */
class StoreDetailNotFoundException(val couponDetail: FlyerCouponItem) :
    Exception("store detail not found for coupon: ${couponDetail.campaignId}")

/**
 * Looks up the flyer coupon of [parameter]'s campaign; throws [CouponDetailNotFoundException]
 * when there is none.
 */
internal suspend fun CouponRepository.getCouponDetail(parameter: CouponDetailRequestParameter): FlyerCouponItem =
    fetchFlyerCouponById(parameter.campaignId)
        ?: throw CouponDetailNotFoundException(parameter.campaignId)

/**
 * A flyer coupon found on display can be used until this member has used it. (Its usage flag,
 * which isSelectable reads, comes from the barcode status and is not yet known for a coupon that
 * was only listed.)
 */
internal val FlyerCouponItem.availableFlg: Boolean
    get() = !isUsed
