/*
 * Asks for both fine and coarse location permission through the fragment's permissionsLauncher on
 * each call; the Unit argument is ignored.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.Manifest

internal class LocationPermissionRequester(private val fragment: SelfPayScanStoreFragment): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.permissionsLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }
}
