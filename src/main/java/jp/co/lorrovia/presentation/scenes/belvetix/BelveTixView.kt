/*
 * Contract for querying location permission, Bluetooth permission and scan states from the hosting
 * screen.
 */
package jp.co.lorrovia.presentation.scenes.belvetix

import app.error.ScanState

interface BelveTixView {

    fun getBelveTixState(): ScanState

    fun isLocationDisabled(): Boolean

    fun isBluetoothPermissionDenied(): Boolean

    fun getBluetoothState(): ScanState
}
