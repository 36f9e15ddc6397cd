package app.home2

import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

/**
 * Every fetch suspends and declares a non-null result.
 */
interface HomeRemoteDataSource {
    suspend fun fetchHomeMenus(): List<NewProduct>
    suspend fun fetchHomeSections(): List<PickupBannerItem>
    suspend fun fetchHomeNews(): EventAreaInformation
    /**
     * The result pairs a String with the item list; callers get both parts together.
     */
    suspend fun fetchHomeCoupons(): Pair<String, List<OtherFeatureItem>>
    suspend fun fetchHomeConfig(): List<Alert>
}
