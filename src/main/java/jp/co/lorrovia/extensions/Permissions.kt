/*
 * Checks runtime permissions. Fine location must be granted, while Bluetooth scan counts as
 * granted below Android 12 (S), where the check is skipped.
 */
package jp.co.lorrovia.extensions

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

fun Context.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

fun Context.hasBluetoothScanPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ContextCompat.checkSelfPermission(this, BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
