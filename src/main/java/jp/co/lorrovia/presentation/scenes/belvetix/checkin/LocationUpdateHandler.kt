/*
 * Acts only on the first non-null update. Once lastLocation is set, later updates are ignored, so
 * the camera moves to the store once.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.location.Location
import androidx.core.location.component1
import androidx.core.location.component2

internal class LocationUpdateHandler(
    private val fragment: BelveTixCheckInStoreFragment
) : (Location?) -> Unit {
    override fun invoke(result: Location?) {
        when {
            result != null && fragment.lastLocation == null -> {
                val (latitude, longitude) = result
                fragment.lastLocation = result
                fragment.moveCameraToStore()
            }
        }
    }
}
