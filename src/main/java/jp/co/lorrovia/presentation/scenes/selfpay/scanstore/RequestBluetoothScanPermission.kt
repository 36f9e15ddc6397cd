/*
 * Asks for the BLUETOOTH_SCAN runtime permission; the Unit argument only triggers the request.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.Manifest

internal class RequestBluetoothScanPermission(
    private val fragment: SelfPayScanStoreFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val permission = Manifest.permission.BLUETOOTH_SCAN
        fragment.requestPermissions(arrayOf(permission), 2)
    }
}
