/*
 * Handles a one-shot location result. Null falls back to requesting updates; otherwise the
 * location is stored on the fragment and the camera moves to the store.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.content.Context
import android.location.Location

internal class LocationResultHandler(
    private val fragment: BelveTixCheckInStoreFragment,
    private val context: Context
) : (Location?) -> Unit {
    override fun invoke(result: Location?) {
        when (result) {
            null -> fragment.requestLocationUpdates(context)
            else -> {
                fragment.lastLocation = result
                fragment.moveCameraToStore()
            }
        }
    }
}
