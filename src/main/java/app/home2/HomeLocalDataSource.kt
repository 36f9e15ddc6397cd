/*
 * Declares local storage for home-screen data: menus, sections, banners, news, feature items, area
 * configuration, a web URL and a token. Getters and savers are paired by entity type, not by name,
 * so callers must match them by type.
 */
package app.home2

import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

interface HomeLocalDataSource {
    fun saveWebUrl(webUrl: String)
    /**
     * A nullable return lets callers detect that no token is stored.
     */
    fun getHomeToken(): String?
    fun clearHomeItems(): Unit?
    suspend fun getHomeMenus(): List<NewProduct>
    suspend fun saveHomeMenus(menus: List<NewProduct>)
    suspend fun clearHomeCache()

    suspend fun loadHomeState()
    suspend fun resetHomeState()

     /**
      * Adds to the stored section list; the Unit? return tells a caller only null versus
      * non-null.
      */
     fun saveHomeItems(items: ArrayList<String>): Unit?
    fun getHomeSections(): List<String?>

    /**
     * Returns the PickupBannerItem list that savePickupBanners stores.
     */
    suspend fun getHomeFavorites(): List<PickupBannerItem>
    suspend fun savePickupBanners(banners: List<PickupBannerItem>)

    /**
     * Returns the Alert list that saveHomeCoupons stores.
     */
    suspend fun getHomeNews(): List<Alert>
    suspend fun saveHomeCoupons(coupons: List<Alert>)

    /**
     * Returns the OtherFeatureItem list that saveHomeFavorites stores.
     */
    suspend fun getHomeCoupons(): List<OtherFeatureItem>
    suspend fun saveHomeFavorites(favorites: List<OtherFeatureItem>)
    suspend fun syncHome()
    /**
     * Returns the EventAreaInformation that saveHomeConfig stores.
     */
    suspend fun getHomeBanner(): EventAreaInformation
    suspend fun saveHomeConfig(config: EventAreaInformation)
    fun addHomeItem(intervalInfo: IntervalInfoParams):  Boolean
    fun removeHomeItem(intervalInfo: IntervalInfoParams)
}
