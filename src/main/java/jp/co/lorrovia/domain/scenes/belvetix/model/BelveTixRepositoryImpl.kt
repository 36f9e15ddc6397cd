/*
 * Implements CartRepository over a member-card view, a sync store, a remote source and a key-value
 * store. Campaign lists come from the remote source and sit in a single in-memory slot for thirty
 * minutes, while per-campaign stamp data is fetched one campaign at a time into the key-value
 * store, which keeps its own fetch timestamp. Uploads send the local backlog with each item and
 * fall back to saving the item locally. A config fetch, gated by a thirty-minute preset in the
 * sync store, sets the token that formatKey builds on and the count that scales the shop search
 * range.
 */
package jp.co.lorrovia.domain.scenes.belvetix.model

import app.auth.MemberCardView
import app.config2.IntervalPresets
import app.config2.LocationInfo
import sync.store.KeyValueStore
import sync.store.RemoteSource
import sync.store.SyncStore
import javax.inject.Inject
import app.analytics.BaseLogger
import app.analytics.Beacon
import app.analytics.Logger
import app.analytics.BelveTix
import app.analytics.BelveTixStore
import app.error.NetworkUnavailableException
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.utils.DateTimeUtils
import app.cart.CartRepository
import app.location.ShopInfo
import java.time.Duration

class BelveTixRepositoryImpl @Inject constructor(
    private val userDataStore: MemberCardView,
    private val localDataSource: SyncStore,
    private val remoteDataSource: RemoteSource,
    private val memoryCache: KeyValueStore,
) : CartRepository {

    // in-memory single-slot cache: (list, timestamp)
    private var cachedCampaigns: Pair<List<BelveTix>, Long>? = null

    companion object Constants {
        val cacheLifetime: Duration = Duration.ofMinutes(30L)
        val retryInterval: Duration = Duration.ofMinutes(30L)
    }

    override fun isEmpty() = localDataSource.isEnabled()

    override fun clearItems() {
        localDataSource.clear()
        // Re-registers the thirty-minute preset after the wipe; it is the same preset that
        // setSelectAll passes to tryAdd and removes after a successful config fetch.
        localDataSource.update(IntervalPresets.UuidThirtyMinuteIntervals.uuidThirtyMinuteInterval)
    }

    override fun refreshItems() {
        memoryCache.reset()
    }

    override fun sync() {
        localDataSource.flush()
    }

    /**
     * Uploads the item together with every locally stored item. On any failure, a non-null item is
     * saved locally and a failure there is swallowed, so callers see no error.
     */
    override suspend fun addItem(item: BaseLogger?) {
        try {
            val existing = localDataSource.loadAll()
            remoteDataSource.upload(item, existing.orEmpty())
            localDataSource.syncPending()
        } catch (e: Exception) {
            // enqueue locally if upload fails
            item?.let {
                try {
                    localDataSource.saveItem(item)
                } catch (_: Exception) {
                    // ignore failure
                }
            }
        }
    }

    /**
     * Pushes only the local backlog, with no new item, and still calls syncPending when the upload
     * fails.
     */
    override suspend fun loadItems() {
        try {
            val current = localDataSource.loadAll()
            remoteDataSource.upload(null, current.orEmpty())
            localDataSource.syncPending()
        } catch (_: Exception) {
            try {
                localDataSource.syncPending()
            } catch (_: Exception) {
                // ignore failure
            }
        }
    }

    @Throws(NetworkUnavailableException::class)
    override suspend fun saveItems(
        list: List<BelveTix>,
        forceRefresh: Boolean,
    ): List<CampaignItem.BelveTixItem> {
        if (list.isEmpty()) return emptyList()

        val lastFetch = DateTimeUtils.epochToOffsetDateTime(memoryCache.getTimestamp())
        val now = DateTimeUtils.epochToOffsetDateTime(System.currentTimeMillis())
        // True means the data is still fresh and the fetch is skipped: with the last fetch at
        // 10:00, a call at 10:20 reuses the cache, while a call at 10:40 or any forced call
        // refetches.
        val shouldRefresh = lastFetch.plus(retryInterval).isAfter(now) && !forceRefresh

        if (shouldRefresh.not()) {
            val updates = list.map { campaign ->
                val id = campaign.getCampaignId()
                val payload = campaign.getCampaignId()

                val memo = userDataStore.memo
                // Checked for each campaign before its fetch. All fetches finish before the cache
                // is cleared, so this throw, or a failing fetch, leaves the previous stamps in
                // place.
                if (!userDataStore.isVerified || !userDataStore.isMember || memo == null) {
                    throw NetworkUnavailableException()
                }

                val stamp = remoteDataSource.fetchOne(
                    memo,
                    payload,
                )
                id to stamp
            }

            memoryCache.clear()
            // A campaign the server returned no stamp stock for is left out of the cache.
            updates.forEach { (key, value) ->
                value?.let { memoryCache.put(key, it) }
            }
            memoryCache.setTimestamp(System.currentTimeMillis())
        }

        // Every campaign in the input is returned, in input order, paired with whatever the cache
        // holds for its id.
        return list.map { campaign ->
            val key = campaign.getCampaignId()
            val data = memoryCache.find(key)
            CampaignItem.BelveTixItem(campaign, data)
        }
    }

    /**
     * The Boolean is true only when the list was fetched now. With no cached slot the timestamp is
     * 0, which lies far more than thirty minutes in the past, so the first call always fetches.
     */
    override suspend fun setLoading(forceRefresh: Boolean): Pair<List<BelveTix>, Boolean> {
        val (cached, timestamp) = cachedCampaigns ?: (emptyList<BelveTix>() to 0L)
        val lastTime = DateTimeUtils.epochToOffsetDateTime(timestamp)
        val currentTime = DateTimeUtils.epochToOffsetDateTime(System.currentTimeMillis())
        if (lastTime.plus(cacheLifetime).isAfter(currentTime) && !forceRefresh) {
            return cached to false
        }

        val list = remoteDataSource
            .fetchAll()
            .orEmpty()
            // Available means started and not yet expired.
            .filter { it.hasStarted() && !it.isExpired() }

        // Only available campaigns are stored, so getItemList and filterItems never see campaigns
        // that are unstarted or expired.
        cachedCampaigns = list to System.currentTimeMillis()

        return list to true
    }

    override suspend fun setSelectAll(
        forceUpdate: Boolean,
    ) {
        val shouldUpdate =
            forceUpdate ||
                    localDataSource.tryAdd(IntervalPresets.UuidThirtyMinuteIntervals.uuidThirtyMinuteInterval)

        if (!shouldUpdate) return

        // No config counts as a failed fetch: the preset stays.
        val config = remoteDataSource.fetchConfig() ?: return
        // The my-page URL is the token that formatKey builds campaign addresses on.
        localDataSource.setToken(config.myPageUrl)
        // gpsRange is stored through the retry-count setter, and searchItems reads it back as the
        // search scope.
        localDataSource.setRetryCount(config.gpsRange)
        localDataSource.remove(IntervalPresets.UuidThirtyMinuteIntervals.uuidThirtyMinuteInterval)
    }

    override suspend fun searchItems(location: LocationInfo): List<ShopInfo> {
        // Scales the stored count to a coordinate span, so a count of 500 gives about 0.005. The
        // same span is used for both latitude and longitude.
        val range = (localDataSource.getRetryCount() * 0.00001).toString()
        // lat, lng, scopeLat, scopeLng in this order; no answer counts as no shops.
        return remoteDataSource.search(
            location.latitude.toString(),
            location.longitude.toString(),
            range,
            range,
        ).orEmpty()
    }

    /**
     * Null until setLoading has fetched once, and again after clearItemList.
     */
    override fun getItemList() = cachedCampaigns?.first

    override fun clearItemList() {
        cachedCampaigns = null
    }

    override fun clearSelection() {
        memoryCache.clear()
        memoryCache.reset()
    }

    override fun filterItems(campaigns: List<BelveTix>): ArrayList<CampaignItem.BelveTixItem> {
        // An empty argument falls back to the cached campaign list. Stamps are read only from
        // memory here, and nothing is fetched.
        val source = campaigns.ifEmpty { cachedCampaigns?.first.orEmpty() }
        return source.mapTo(ArrayList(source.size)) { campaign ->
            val data = memoryCache.find(campaign.getCampaignId())
            CampaignItem.BelveTixItem(campaign, data)
        }
    }

    override suspend fun queryItems(beacon: Beacon): List<ShopInfo> {
        // Two remote calls: the beacon is turned into a token, and that token is used as the
        // keyword for the shop search.
        val token = remoteDataSource.fetchToken(beacon)
        return remoteDataSource.searchByKeyword(keyword = token).orEmpty()
    }

    override fun formatKey(campaignId: String): String {
        val token = localDataSource.getToken()
        val rank = userDataStore.rank
        // With token "T", campaign "42" and rank 3, this gives "T?campaignId=42&REQ_PARAM=3".
        return "$token?campaignId=$campaignId&REQ_PARAM=$rank"
    }

    override suspend fun updateItem(belveTixStore: BelveTixStore, logger: Logger) {
        // Assigns the shared Logger.log before sending, so the new logger also applies to any
        // later use of Logger.
        Logger.log = logger
        remoteDataSource.sendBatch(belveTixStore)
    }

    override suspend fun isLoggedIn(): Boolean {
        val userId = localDataSource.getLastSyncTime() ?: return false
        // False when no value is stored; otherwise true only for values of 100 or more.
        return userId >= 100L
    }
}
