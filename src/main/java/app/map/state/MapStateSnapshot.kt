/*
 * Pairs a map state with an optional, nullable name.
 */
package app.map.state

import app.model.base.ShopDataRegistry
import store.search.MapState

class MapStateSnapshot(
    val mapState: MapState,
    val name: String?
) : ShopDataRegistry()
