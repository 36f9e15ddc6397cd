/*
 * Navigation listener whose mode selects its job: mode 0 restores screen brightness on
 * destinations other than the reservation detail screen, and any other mode forwards to
 * VelraLixActivity.handleDestinationChanged.
 */
package jp.co.lorrovia.presentation.scenes.velralix

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.co.lorrovia.android.R

class VelraLixDestinationListener(val activity: VelraLixActivity, val mode: Int) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (mode) {
            0 -> {
                val datetimeScanId =
                    R.id.velraLixReservationDetailFragment
                // Brightness raised through barcodeScanner therefore survives only while
                // reservation detail is current; reaching any other destination restores it.
                if (destination.id != datetimeScanId) {
                    activity.barcodeScanner.restoreBrightness(activity.window)
                }
            }

            else -> {
                VelraLixActivity.handleDestinationChanged(
                    activity,
                    controller,
                    destination,
                    arguments
                )
            }
        }
    }
}
