/*
 * Declares the home screen data contract. Suspend calls fetch a summary, carrier-dependent
 * sections, banners and recommendations, and a product list, and every one of these results is
 * nullable. It also saves and filters special coupons, maps a date-time to a banner type without
 * suspending, and exposes a session id.
 */
package app.home

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.HomeBannerType
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import java.time.OffsetDateTime

interface HomeRepository {

    suspend fun getHomeSummary(): EventAreaInformation?
    suspend fun getHomeSections(carType: CarrierType): List<PickupBannerItem>?
    suspend fun getHomeBanners(carType: CarrierType): List<OtherFeatureItem>?
    suspend fun getHomeRecommendations(carType: CarrierType): List<Alert>?
    suspend fun getHomeList(): List<NewProduct>?

    companion object {}

    /**
     * 特別クーポンを保存します
     */
    suspend fun saveSpecialCoupons(
        specialCoupons: List<SpecialCouponItem>
    )

    /**
     * 日付のスケジュールを取得
     */
    fun getDateSchedule(dateTime: OffsetDateTime): HomeBannerType

    val sessionId: String

    /**
     * Returns a nullable list, so callers must handle null separately from an empty result.
     */
    suspend fun filterSpecialCoupons(
        specialCoupons: List<SpecialCouponItem>
    ): List<SpecialCouponItem>?
}
