package app.home2

import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

interface HomeLocalDataSource {
    /**
     * Typed Unit?, so it carries only presence or absence, never config data.
     */
    val homeConfig: Unit?
    fun setHomeToken(token: String)
    val homeToken: String?
    suspend fun getHomeMenus(): EventAreaInformation
    suspend fun saveHomeMenus(eventAreaInformation: EventAreaInformation)
    suspend fun clearHomeCache()

    suspend fun loadHomeState()
    suspend fun resetHomeState()

     /**
      * Accepts an ArrayList of any element type; the Unit? return tells a caller only null versus
      * non-null.
      */
     fun saveHomeItems(homeSection: ArrayList<*>): Unit?
    fun getHomeSections(): MutableList<*>?

    suspend fun getHomeFavorites(): List<NewProduct>?
    suspend fun saveHomeFavorites(newProduct: List<NewProduct>)

    suspend fun getHomeNews(): List<OtherFeatureItem>?
    suspend fun saveHomeNews(otherFeatureItem: List<OtherFeatureItem>)

    suspend fun getHomeCoupons(): List<PickupBannerItem>?
    suspend fun saveHomeCoupons(pickupBannerItem: List<PickupBannerItem>)
    suspend fun syncHome()
    suspend fun getHomeBanner(): List<Alert>?
    suspend fun saveHomeConfig(alerts: List<Alert>)
    fun addHomeItem(param: IntervalInfoParams):  Boolean
    fun removeHomeItem(param: IntervalInfoParams)
}
