/*
 * Serves home-screen sections by refreshing each one from the remote source only when the local
 * source's addHomeItem returns true for its preset, then reading and filtering the locally stored
 * copy. Each refresh follows the same order: check addHomeItem, fetch, save, then call
 * removeHomeItem with the same preset, which is skipped if the fetch fails. Returned lists keep
 * only items with the required fields that are visible for the given carrier and the member's
 * verification state. Special coupons are hidden by the notes stored through saveSpecialCoupons.
 */
package jp.co.lorrovia.domain.scenes.home.model

import app.auth.MemberCardView
import app.config2.IntervalPresets
import javax.inject.Inject
import app.home.HomeRepository
import app.home2.HomeLocalDataSource
import app.home2.HomeRemoteDataSource
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.HomeBannerType
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.utils.DateHolder

class HomeRepositoryImpl @Inject constructor(
    private val localDataSource: HomeLocalDataSource,
    private val remoteDataSource: HomeRemoteDataSource,
    private val userDataModel: MemberCardView,
) : HomeRepository {

    override suspend fun getHomeSummary(): EventAreaInformation {
        // A failed fetch is swallowed by runCatching, so the previously stored banner is returned
        // and removeHomeItem is not called.
        if (localDataSource.addHomeItem(IntervalPresets.Home.EVENT_AREA_INFORMATION)) {
            val config = runCatching {
                remoteDataSource.fetchHomeConfig()
            }

            config.onSuccess {
                localDataSource.saveHomeConfig(it)
                localDataSource.removeHomeItem(IntervalPresets.Home.EVENT_AREA_INFORMATION)
            }
        }
        return localDataSource.getHomeBanner()
    }

    override suspend fun getHomeList(): List<NewProduct> {
        if (localDataSource.addHomeItem(IntervalPresets.Home.NEW_PRODUCT)) {
            val menus = runCatching {
                remoteDataSource.fetchHomeSections()
            }

            menus.onSuccess {
                // Only https URLs are kept; anything else falls back to the default page.
                val url = it.first.let {
                    if (it.isNullOrEmpty() || !it.startsWith("https://", false)) "https://www.store.example/recommend/new/" else it
                }
                localDataSource.saveWebUrl(url)
                // The pair's second value holds the menus; they are stored before removeHomeItem
                // runs.
                localDataSource.saveHomeMenus(it.second)
                localDataSource.removeHomeItem(IntervalPresets.Home.NEW_PRODUCT)
            }
        }

        // Stored items missing a name, price, release date, image or destination URL are dropped.
        return localDataSource.getHomeMenus().filter {
            !it.name.isNullOrEmpty() &&
                    it.priceWithTax != null &&
                    !it.releaseDate.isNullOrEmpty() &&
                    !it.imageUrl.isNullOrEmpty() &&
                    !it.destinationUrl.isNullOrEmpty()
        }
    }

    /**
     * Only Winter is checked: it is returned when both its dates are set and now is in range,
     * otherwise NoImage.
     */
    override fun getDateSchedule(now: OffsetDateTime): HomeBannerType {
        val item = HomeBannerType.Winter
        val startDate = item.startDate
        val endDate = item.endDate
        if (startDate != null && endDate != null && DateHolder.DateTimeUtils.isInRange(now, startDate, endDate)) {
            return item
        } else return HomeBannerType.NoImage
    }

    override suspend fun filterSpecialCoupons(specialCoupons: List<SpecialCouponItem>): List<SpecialCouponItem> {
        val items = localDataSource.getHomeSections()
        // Coupons whose note appears among the stored items are excluded.
        return specialCoupons.filter { !items.contains(it.note) }
    }

    override suspend fun getHomeSections(carrierType: CarrierType): List<PickupBannerItem> {
        if (localDataSource.addHomeItem(IntervalPresets.Home.PICKUP_BANNER)) {
            // There is no runCatching here, so a fetch failure reaches the caller and
            // removeHomeItem is not called.
            val banners = remoteDataSource.fetchHomeMenus()
            localDataSource.savePickupBanners(banners)
            localDataSource.removeHomeItem(IntervalPresets.Home.PICKUP_BANNER)
        }

        // One timestamp is taken so that every banner is judged against the same instant.
        val now = System.currentTimeMillis()
        return localDataSource.getHomeFavorites().filter {
            !it.destinationUrl.isNullOrEmpty() &&
                    it.visibilityRequirement.isVisible(
                        now = now,
                        isVerified = userDataModel.isVerified,
                        carrierType = carrierType
                    )
        }.sorted()
    }

    override suspend fun getHomeBanners(carrierType: CarrierType): List<OtherFeatureItem> {
        if (localDataSource.addHomeItem(IntervalPresets.Home.OTHER_FEATURE)) {
            val coupons = runCatching {
                remoteDataSource.fetchHomeCoupons()
            }

            // On failure loadHomeState runs and getOrThrow then rethrows the fetch exception; only
            // on success are the results saved and the preset removed.
            coupons.onFailure {
                localDataSource.loadHomeState()
            }.onSuccess {
                localDataSource.saveHomeFavorites(it)
                localDataSource.removeHomeItem(IntervalPresets.Home.OTHER_FEATURE)
            }.getOrThrow()
        }

        return localDataSource.getHomeCoupons().filter {
            // The current time is read again for each item.
            it.detailsLazy.isVisible(
                now = System.currentTimeMillis(),
                isVerified = userDataModel.isVerified,
                carrierType = carrierType
            ) && (!it.title.isNullOrEmpty() && !it.imageUrl.isNullOrEmpty() && !it.destinationUrl.isNullOrEmpty())
        }.sorted()
    }

    override suspend fun getHomeRecommendations(carrierType: CarrierType): List<Alert> {
        if (localDataSource.addHomeItem(IntervalPresets.Home.ALERT)) {
            val notices = runCatching {
                remoteDataSource.fetchHomeNews()
            }

            notices.onSuccess {
                localDataSource.saveHomeCoupons(it)
                localDataSource.removeHomeItem(IntervalPresets.Home.ALERT)
            }
        }

        val categories = localDataSource.getHomeNews().filter {
            !it.title.isNullOrEmpty() &&
                    !it.destinationUrl.isNullOrEmpty() &&
                    it.detailsLazy.isVisible(System.currentTimeMillis(), userDataModel.isVerified, carrierType)
        }
        // Error alerts come first, followed by normal ones.
        val notices = categories.filter {
            it.status() == Alert.Status.EMERGENCY
        }
        val tagItems = categories.filter {
            it.status() == Alert.Status.NORMAL
        }
        // Alerts with any other status are dropped, and each group keeps its stored order: [N1,
        // E1, N2] becomes [E1, N1, N2].
        return notices + tagItems
    }

    override suspend fun saveSpecialCoupons(specialCoupons: List<SpecialCouponItem>) {
        val items = arrayListOf<String>()
        specialCoupons.forEach {
            // Coupons with a null note contribute nothing.
            it.note?.let(items::add)
        }
        // With no notes, nothing is saved and the previously stored items stay as they were.
        if (items.isNotEmpty()) {
            localDataSource.saveHomeItems(items)
        }
    }

    /**
     * With no stored token, the value falls back to the same default URL used for the web page.
     */
    override val sessionId: String get() = localDataSource.getHomeToken() ?: "https://www.store.example/recommend/new/"
}
