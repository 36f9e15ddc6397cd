/*
 * Handles a location update by moving the camera there, but only while no user location has been
 * recorded; null and later locations are ignored.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * ユーザ位置が変化した時のコールバック。
 */
internal class UserLocationCallback(val viewModel: StoreSearchViewModel2) : ((Location?) -> Unit) {
    override fun invoke(location: Location?) {
        location?.let {
            if (viewModel.userLocation == null) {
                val latLng = LatLng(location.latitude, location.longitude)
                viewModel.userLocation = latLng
                viewModel.moveCamera(latLng)
            }
        }

    }
}
