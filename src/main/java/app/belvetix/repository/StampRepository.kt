/*
 * Contract for shop lookups: a plain eligibility check on a MapState, plus two suspending searches
 * whose null result is distinct from an empty list.
 */
package app.belvetix.repository

import app.location.ShopInfo
import store.search.MapState
import store.search.StoreSearchConditions

interface StampRepository {
    fun isEligible(state: MapState): Boolean

    suspend fun fetchItems(query: MapState, filter: StoreSearchConditions?): List<ShopInfo>?

    suspend fun searchItems(query: String): List<ShopInfo>?
}
