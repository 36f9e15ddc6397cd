/*
 * Decides whether the device should be treated as cheating and builds the dialog message that
 * explains why. A native token check runs first. Only when the token is null or fails that check
 * are the local tests run, in the fixed order mock location, ADB enabled, emulator. The first test
 * that is positive appends its reason to the base message. The result is (true, message) on a hit
 * and (false, "") otherwise.
 */
package jp.co.lorrovia.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import emulator.EmulatorDetector
import java.util.UUID
import jp.co.lorrovia.android.R
import jp.co.lorrovia.jni.NativeBridge

/**
 * App cheat detector.
 */
class CheatDetector(private val activity: FragmentActivity) {

    fun checkDeviceIntegrity(verifyToken: String?): Pair<Boolean, String> {
        var isCheat = false
        if ((verifyToken == null) || !NativeBridge.instance.verifyToken(arrayOf<Any>("FCMGn56mjZ", "tb4LqWm9BL", "vRww3B7yqh", "MY7MJNxN3g"), UUID.randomUUID().toString().hashCode(), verifyToken)) {
            var message = activity.getString(R.string.dialog_message_cheating_base)
            // The branches stop at the first match, so at most one reason is ever appended.
            if (isMockLocation()) {
                isCheat = true
                message = StringBuilder(message)
                    .append(activity.getString(R.string.dialog_message_cheating_mock_location))
                    .toString()
            } else if (isAdbConnection()) {
                isCheat = true
                message = StringBuilder(message)
                    .append(activity.getString(R.string.dialog_message_cheating_adb))
                    .toString()
            }
            else if (EmulatorDetector.isEmulator(activity)) {
                isCheat = true
                message = StringBuilder(message)
                    .append(activity.getString(R.string.dialog_message_cheating_emulator))
                    .toString()
            }
            // A failed token with no detected cause still falls through to (false, "").
            if (isCheat) return Pair(isCheat, message)
        }
        return Pair(false, "")
    }

    private fun isMockLocation(): Boolean {
        var isMocked = false
        // If the location permission is not granted, the app does not have to judge the MockLocation app is enabled or not.
        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider's cached last fix is checked; with no cached fix the result is
            // false.
            val location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            isMocked = location?.isFromMockProvider ?: false
        }

        return isMocked
    }

    private fun isAdbConnection(): Boolean {
        var isOnAdb = false
        // A missing setting reads as the default -1, so only an explicit 1 counts as ADB enabled.
        if (Settings.Global.getInt(activity.contentResolver, Settings.Global.ADB_ENABLED, -1) == 1) {
            isOnAdb = true
        }
        return isOnAdb
    }
}
