/*
 * When a location task fails, it requests fresh location updates from the fragment instead of
 * reporting the failure.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener

internal class LocationFailureListener(
    private val fragment: BelveTixCheckInStoreFragment,
    private val context: Context
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        fragment.requestLocationUpdates(context)
    }
}
