/*
 * Moves the map camera for new search conditions, always at zoom 16. If the conditions' latitude
 * and longitude convert to a LatLng, it goes there. Otherwise it falls back to the MapState inside
 * the content of the map view model's current store-list value, if there is one.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import jp.co.lorrovia.extensions.toLatLng
import store.search.MapState
import store.search.StoreSearchConditions

internal class StoreConditionsCameraMover(private val fragment: StoreSearchFragment) : (StoreSearchConditions) -> Unit {

    override fun invoke(storeConditions: StoreSearchConditions) {
        storeConditions.getLat().toLatLng(storeConditions.getLon())?.let {
            // 検索結果からカメラの移動先を取得
            fragment.getMapViewModel().moveCamera(it, 16.0f)
        } ?: fragment.getMapViewModel().storeListLiveData.value?.let {
            (it.content as MapState?)?.let { lstLatLng ->
                fragment.getMapViewModel().moveCamera(
                    com.google.android.gms.maps.model.LatLng(
                        lstLatLng.lat,
                        lstLatLng.lon
                    ), 16.0f
                )
            }
        }
    }
}
