/*
 * Persists the home screen's data in two places: small values in an encrypted preference store,
 * and lists of home content in Room tables. Preference values include the section list, a token,
 * and the event banner's flags, links and dates. Room tables hold event areas and their images,
 * feature items, new products, pickup banners and alerts. Each list save replaces its table
 * wholesale from domain objects, and each getter maps rows back. Several reset methods empty one
 * table each, and call-interval checks are handed to the injected interval checker.
 */
package jp.co.lorrovia.data.scenes.home.storage

import android.content.Context
import androidx.room.withTransaction
import app.config2.IntervalInfoParams
import javax.inject.Inject
import app.di.provider.IntervalChecker
import app.home2.HomeLocalDataSource
import app.prefs2.SecurePrefs
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.home.storage.room.AlertEntity
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageEntity
import jp.co.lorrovia.data.scenes.home.storage.room.HomeNewProductEntity
import jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionEntity
import jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerEntity
import jp.co.lorrovia.data.scenes.home.translator.HomeTranslator
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.utils.DateTimeUtils
import dagger.hilt.android.qualifiers.ApplicationContext

class HomeStorageImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val db: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker
) : HomeLocalDataSource {

    /**
     * Every preference key below lives in this one store, so opening it under a different name
     * would no longer see any previously saved sections, token or banner values.
     */
    private val preferences: SecurePrefs = SecurePrefs(context, "C45F3708-A513-47C6-830A-D8D984FAD2E9")

    /**
     * Sections are kept as one comma-joined string that this method reads, extends and rewrites.
     * With "x,y" stored and items ["z"], it stores "x,y,z". Duplicates are kept, and
     * clearHomeItems is the only way to shrink the list.
     */
    override fun saveHomeItems(items: ArrayList<String>): Unit? {
        var fullItems = preferences.getString(KEY_SECTIONS)?.split(",")?.toMutableList() ?: arrayListOf()
        fullItems.addAll(items)
        preferences.putString(KEY_SECTIONS, fullItems.joinToString(","))
        return Unit
    }

    /**
     * With nothing stored, this returns an empty list; otherwise it splits the saved string back
     * at each comma.
     */
    override fun getHomeSections(): List<String?> {
        return preferences.getString(KEY_SECTIONS)?.split(",") ?: emptyList()
    }

    /**
     * This returns the value that saveWebUrl stores, since both use KEY_TOKEN.
     */
    override fun getHomeToken(): String? {
        return preferences.getString(KEY_TOKEN)
    }

    override fun saveWebUrl(webUrl: String) {
        preferences.putString(KEY_TOKEN, webUrl)
    }

    override fun clearHomeItems(): Unit? {
        preferences.remove(KEY_SECTIONS)
        return Unit
    }

    override suspend fun getHomeBanner(): EventAreaInformation {
        // Missing flags read as false, and a missing image or link reads as "" rather than null.
        val isDisplay = preferences.getBoolean(KEY_BANNER_DISPLAY) ?: false
        val isDisplayTop = preferences.getBoolean(KEY_TOP_BANNER_DISPLAY) ?: false
        val eventBanner = EventAreaInformation.EventBanner(
            imageUrl = preferences.getString(KEY_IMAGE) ?: "",
            url = preferences.getString(KEY_URL) ?: "",
            startDate = DateTimeUtils.parseDateTime(
                preferences.getString(KEY_START_DATE), "yyyyMMddHHmmss", true
            ),
            endDate = DateTimeUtils.parseDateTime(
                preferences.getString(KEY_END_DATE), "yyyyMMddHHmmss", true
            ),
        )
        // Each stored area is paired with the image rows whose eventGroupId equals its id. An area
        // with no images gets an empty list instead of being dropped.
        val eventAreas = db.homeSettingDao.getAll()
        // Images are linked to their event area by the area's id.
        val imagesByGroupId = db.homeFeedDao.getAll().groupBy { it.eventGroupId }
        return EventAreaInformation(
            isDisplay = isDisplay,
            isDisplayTop = isDisplayTop,
            eventBanner = eventBanner,
            eventAreas = eventAreas.map {
                HomeTranslator.fromRoomEntity(
                    it, imagesByGroupId.getOrDefault(it.id, emptyList())
                )
            }
        )
    }

    override suspend fun resetHomeState() {
        // Only the new-product table is emptied here, which is the table that getHomeMenus reads
        // and saveHomeMenus fills.
        db.homeMenuDao.deleteAll()
    }

    override suspend fun getHomeCoupons(): List<OtherFeatureItem> {
        // These rows come from the table that saveHomeFavorites replaces and loadHomeState
        // empties.
        return db.homeTabDao.getAll().map {
            OtherFeatureItem(
                order = it.no,
                title = it.title,
                imageUrl = it.image,
                destinationUrl = it.url,
                startDate = it.start,
                endDate = it.end,
                apliCode = it.apli,
                platform = it.platform,
                appVersion = it.appVersion,
                carrierNumber = it.carrierNumber
            )
        }
    }

    override suspend fun getHomeMenus(): List<NewProduct> {
        // These rows come from the table that saveHomeMenus replaces and resetHomeState empties.
        return db.homeMenuDao.getAll().map {
            NewProduct(
                name = it.name,
                priceWithTax = it.taxIncludedPrice,
                releaseDate = it.releaseDate,
                imageUrl = it.thumbnailUrl,
                destinationUrl = it.webUrl
            )
        }
    }

    override suspend fun getHomeFavorites(): List<PickupBannerItem> {
        // These rows come from the table that savePickupBanners replaces and syncHome empties.
        return db.homeCampaignDao.getAll().map {
            PickupBannerItem(
                order = it.no,
                title = it.title,
                imageUrl = it.image,
                destinationUrl = it.url,
                startDate = it.start,
                endDate = it.end,
                apli = it.application,
                platform = it.platform,
                appVersion = it.appVersion,
                carrierNumber = it.carrierNumber
            )
        }
    }

    override suspend fun getHomeNews(): List<Alert> {
        // These rows come from the table that saveHomeCoupons replaces and clearHomeCache empties.
        return db.homeNoticeDao.getAll().map {
            Alert(
                title = it.title,
                destinationUrl = it.url,
                categoryRaw = it.category,
                startDate = it.start,
                endDate = it.end,
                apliCode = it.apli,
                platform = it.platform,
                appVersion = it.appVersion,
                carrierNumber = it.carrierNumber
            )
        }
    }

    override fun addHomeItem(intervalInfo: IntervalInfoParams): Boolean {
        // This only asks whether the interval has passed and records nothing; removeHomeItem is
        // what records a call.
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun removeHomeItem(intervalInfo: IntervalInfoParams) {
        return apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override suspend fun saveHomeFavorites(favorites: List<OtherFeatureItem>) {
        // The whole table is replaced with the given items, so an empty list leaves it with no
        // rows.
        db.homeTabDao.replaceAll(
            favorites.mapTo(ArrayList()) {
                OtherFunctionEntity(
                    no = it.order,
                    title = it.title,
                    image = it.imageUrl,
                    url = it.destinationUrl,
                    start = it.startDate,
                    end = it.endDate,
                    apli = it.apliCode,
                    platform = it.platform,
                    appVersion = it.appVersion,
                    carrierNumber = it.carrierNumber
                )
            }
        )
    }

    override suspend fun saveHomeMenus(menus: List<NewProduct>) {
        db.homeMenuDao.replaceAll(
            menus.mapTo(ArrayList()) {
                // The two timestamps come from separate now() calls and can differ by a tiny
                // amount.
                HomeNewProductEntity(
                    id = 0,
                    thumbnailUrl = it.imageUrl,
                    name = it.name,
                    taxIncludedPrice = it.priceWithTax,
                    releaseDate = it.releaseDate,
                    webUrl = it.destinationUrl,
                    createdAt = OffsetDateTime.now(),
                    updatedAt = OffsetDateTime.now()
                )
            }
        )
    }

    override suspend fun saveHomeCoupons(coupons: List<Alert>) {
        db.homeNoticeDao.replaceAll(
            coupons.mapTo(ArrayList()) {
                // Every saved alert gets fresh createdAt and updatedAt values, because the table
                // is rebuilt each time.
                AlertEntity(
                    title = it.title,
                    url = it.destinationUrl,
                    category = it.categoryRaw,
                    start = it.startDate,
                    end = it.endDate,
                    apli = it.apliCode,
                    platform = it.platform,
                    appVersion = it.appVersion,
                    carrierNumber = it.carrierNumber,
                    createdAt = OffsetDateTime.now(),
                    updatedAt = OffsetDateTime.now()
                )
            }
        )
    }

    override suspend fun saveHomeConfig(config: EventAreaInformation) {
        // Save banner.
        preferences.putBoolean(KEY_BANNER_DISPLAY, config.isDisplay)
        // Each nullable banner field below is either written or removed. A null therefore clears
        // the old value, instead of leaving it to be read back by getHomeBanner.
        preferences.putBoolean(KEY_TOP_BANNER_DISPLAY, config.isDisplayTop)
        config.eventBanner.imageUrl?.let {
            preferences.putString(KEY_IMAGE, it)
        } ?: run {
            preferences.remove(KEY_IMAGE)
        }
        config.eventBanner.url?.let {
            preferences.putString(KEY_URL, it)
        } ?: run {
            preferences.remove(KEY_URL)
        }
        config.eventBanner.startDate?.let {
            // Dates are stored as text in the same pattern that getHomeBanner parses.
            preferences.putString(KEY_START_DATE, it.formatDateTime())
        } ?: run {
            preferences.remove(KEY_START_DATE)
        }
        config.eventBanner.endDate?.let {
            preferences.putString(KEY_END_DATE, it.formatDateTime())
        } ?: run {
            preferences.remove(KEY_END_DATE)
        }

        // Save other settings.
        db.withTransaction {
            val eventAreas = config.eventAreas
            val settingDao = db.homeSettingDao
            // Area rows are deleted before the insert, and image rows are rewritten in the same
            // transaction. The two tables therefore change together or not at all.
            settingDao.deleteAll()
            // insertAll returns the new row ids in the same order as the areas, and the images are
            // linked to the areas through those ids.
            val ids = settingDao.insertAll(eventAreas.mapTo(ArrayList()) {
                HomeTranslator.toRoomEntity(it)
            })
            // With no areas inserted, all images are cleared and nothing else is written.
            if (ids.isEmpty()) {
                db.homeFeedDao.deleteAll()
                return@withTransaction
            }
            // The inserted row ids link each area's images to it.
            val images = ids.zip(eventAreas).map { (id, area) ->
                area.itemImages.map {
                    EventAreaItemImageEntity(
                        eventGroupId = id.toInt(),
                        itemImage = it
                    )
                }
            }.flatten()
            // Old images are deleted here because they would point at area ids that were just
            // removed.
            db.homeFeedDao.apply {
                deleteAll()
                insert(images)
            }
        }
    }

    override suspend fun clearHomeCache() {
        // This empties the alert table that getHomeNews reads.
        db.homeNoticeDao.deleteAll()
    }

    override suspend fun savePickupBanners(banners: List<PickupBannerItem>) {
        // The pickup-banner table is replaced wholesale, and each row is stamped with the current
        // time.
        db.homeCampaignDao.replaceAll(
            banners.mapTo(ArrayList()) {
                PickupBannerEntity(
                    no = it.order,
                    title = it.title,
                    image = it.imageUrl,
                    url = it.destinationUrl,
                    start = it.startDate,
                    end = it.endDate,
                    application = it.apli,
                    platform = it.platform,
                    appVersion = it.appVersion,
                    carrierNumber = it.carrierNumber,
                    createdAt = OffsetDateTime.now(),
                    updatedAt = OffsetDateTime.now()
                )
            }
        )
    }

    override suspend fun syncHome() {
        // This only empties the pickup-banner table that getHomeFavorites reads.
        db.homeCampaignDao.deleteAll()
    }

    override suspend fun loadHomeState() {
        // This only empties the feature-item table that getHomeCoupons reads.
        db.homeTabDao.deleteAll()
    }

    companion object {
        /**
         * These short strings are the actual stored keys, so renaming one would leave existing
         * saved values unreadable under the new key.
         */
        private const val KEY_TOKEN = "a"
        private const val KEY_BANNER_DISPLAY = "b"
        private const val KEY_TOP_BANNER_DISPLAY = "g"
        private const val KEY_IMAGE = "c"
        private const val KEY_URL = "d"
        private const val KEY_START_DATE = "e"
        private const val KEY_END_DATE = "f"
        private const val KEY_SECTIONS = "h"

        /**
         * This helper writes the banner dates that getHomeBanner parses, so the pattern here must
         * stay identical to the one used there.
         */
        private fun OffsetDateTime.formatDateTime(): String {
            return DateTimeUtils.formatDate("yyyyMMddHHmmss", this)
        }
    }
}
