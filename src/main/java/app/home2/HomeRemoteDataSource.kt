/*
 * Declares suspend fetches of home-screen data from a remote source. Each result type matches a
 * save method of HomeLocalDataSource, so fetched data can be cached by type.
 */
package app.home2

import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

interface HomeRemoteDataSource {
    /**
     * Returns PickupBannerItem values, the type that savePickupBanners stores.
     */
    suspend fun fetchHomeMenus(): List<PickupBannerItem>
    /**
     * The first element is nullable. The second holds NewProduct values, the type that
     * saveHomeMenus takes.
     */
    suspend fun fetchHomeSections(): Pair<String?, List<NewProduct>>
    suspend fun fetchHomeNews(): List<Alert>
    /**
     * The item list of the other features; callers get both parts together.
     */
    suspend fun fetchHomeCoupons(): List<OtherFeatureItem>
    suspend fun fetchHomeConfig(): EventAreaInformation
}
