/*
 * Fetches shops for a map area from the remote source, widening the box until enough come back,
 * and keeps the last box queried so isEligible can tell whether a new fetch is due.
 */
package jp.co.lorrovia.domain.scenes.storesearch.model

import javax.inject.Inject
import app.location.ShopInfo
import store.search.MapState
import store.search.StoreSearchConditions
import storeremote.CampaignRemoteDataSource
import app.belvetix.repository.StampRepository

class StoreSearchRepositoryImpl @Inject constructor(
    private val remote: CampaignRemoteDataSource
): StampRepository {

    private var lastMapState: MapState? = null

    override suspend fun fetchItems(mapState: MapState, conditions: StoreSearchConditions?): List<ShopInfo> {
        // Skips only when all three flags are explicitly false; a null flag or a missing store
        // type lets the search go ahead.
        val shouldSkippable = conditions?.getStoreType()?.let { storeType ->
            storeType.lawson == false && storeType.natural == false && storeType.store100 == false
        } ?: false
        if (shouldSkippable) {
            return emptyList()
        }
        val r = .05 // 拡張率
        val count = 6 // 最大試行数
        var responseItems: List<ShopInfo> = emptyList()
        repeat(count) { i ->
            val extractedMapState = mapState.copy(neLat = mapState.neLat + i * r, neLon = mapState.neLon + i * r, swLat = mapState.swLat - i * r, swLon = mapState.swLon - i * r)
            responseItems = remote.fetchItems(extractedMapState, conditions)
            lastMapState = extractedMapState
            // Stops early at 100 or more shops; otherwise the result from the sixth and widest box
            // is returned, however small.
            if (responseItems.size >= 100) {
                return responseItems
            }
        }
        return responseItems
    }

    override fun isEligible(mapState: MapState): Boolean {
        // Returns true until a fetch has made at least one remote call, because only fetchItems
        // sets lastMapState.
        val lastMapState = lastMapState ?: return true
        if (lastMapState.zoom != mapState.zoom) {
            return true
        }
        // Only the centre of the new map is checked against the last queried box, so panning
        // within it returns false.
        val isValidLat = lastMapState.swLat <= mapState.lat && mapState.lat <= lastMapState.neLat
        val isValidLon = lastMapState.swLon <= mapState.lon && mapState.lon <= lastMapState.neLon
        return !isValidLat || !isValidLon
    }
    override suspend fun searchItems(query: String): List<ShopInfo> {
        return remote.searchItems(query, null, null)
    }

}
