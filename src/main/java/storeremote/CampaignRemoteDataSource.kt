package storeremote

import app.location.ShopInfo
import store.search.MapState
import store.search.StoreSearchConditions

/**
 * Remote store search used by the store search repository: by visible map area with optional
 * conditions, or by keyword (optionally near a position given as latitude/longitude text, like
 * [StoreSearchConditions.getLat]).
 */
interface CampaignRemoteDataSource {
    suspend fun fetchItems(mapState: MapState, conditions: StoreSearchConditions?): List<ShopInfo>

    suspend fun searchItems(query: String, lat: String?, lon: String?): List<ShopInfo>
}
