/*
 * When the map camera stops moving, publishes the camera center, the visible region's corners and
 * the zoom level as a MapState wrapped in Event2 on the map view model's storeListLiveData.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.android.gms.maps.GoogleMap
import jp.co.lorrovia.utils.Event2
import store.search.MapState

class StoreSearchCameraIdleListener(val googleMap: GoogleMap, val fragment: StoreSearchFragment) :
    GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val target = googleMap.cameraPosition.target
        val mapViewModel = fragment.getMapViewModel()
        val centerLat = target.latitude
        val centerLon = target.longitude

        // 表示領域の四隅とズームレベルを地図の状態として通知する
        val bounds = mapViewModel.map?.projection?.visibleRegion?.latLngBounds
        val northeastLat = bounds?.northeast?.latitude
        val northeastLon = bounds?.northeast?.longitude
        val southwestLat = bounds?.southwest?.latitude
        val southwestLon = bounds?.southwest?.longitude
        // toInt truncates, so a zoom of 14.8 becomes 14; if the view model has no map, zoom and
        // every corner fall back to 0 and 0.0 below, and a MapState is still posted.
        val zoom = mapViewModel.map?.cameraPosition?.zoom?.toInt()

        mapViewModel.storeListLiveData.value = Event2(
            MapState(
                zoom = zoom ?: 0,
                lat = centerLat,
                lon = centerLon,
                neLat = northeastLat ?: 0.0,
                neLon = northeastLon ?: 0.0,
                swLat = southwestLat ?: 0.0,
                swLon = southwestLon ?: 0.0
            )
        )
    }
}
