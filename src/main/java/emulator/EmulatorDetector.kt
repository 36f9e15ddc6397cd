/*
 * Checks a series of build-property patterns in turn and returns true at the first match. Only
 * when none matches does it ask the telephony service for the network operator's name. The result
 * is worked out again on each call; nothing is cached.
 */
package emulator

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Judges from the device's build properties and network operator whether the app runs on an
 * emulator image.
 */
object EmulatorDetector {

    /**
     * Compared by exact equality with Build.HARDWARE, so "ranchu" matches but a longer name that
     * only starts with it does not.
     */
    private val EMULATOR_HARDWARE = listOf("goldfish", "ranchu", "vbox86")

    private val EMULATOR_PRODUCTS = listOf("sdk", "google_sdk", "sdk_x86", "sdk_google", "vbox86p")

    fun isEmulator(context: Context): Boolean {
        // Each property falls back to an empty string, which none of the checks below matches, so
        // a missing value never counts as evidence.
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        val product = Build.PRODUCT ?: ""
        val hardware = Build.HARDWARE ?: ""
        val brand = Build.BRAND ?: ""
        val device = Build.DEVICE ?: ""
        val manufacturer = Build.MANUFACTURER ?: ""

        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) return true
        if (model.contains("google_sdk") || model.contains("Emulator") ||
            model.contains("Android SDK built for")) return true
        if (manufacturer.contains("Genymotion")) return true
        // Brand and device must both start with "generic"; either one alone is not enough.
        if (brand.startsWith("generic") && device.startsWith("generic")) return true
        if (hardware in EMULATOR_HARDWARE) return true
        // For example, "sdk_x86" matches by list equality, while a product such as
        // "sdk_gphone_x86" matches only through the prefix test.
        if (product in EMULATOR_PRODUCTS || product.startsWith("sdk_gphone")) return true
        return isEmulatorOperator(context)
    }

    private fun isEmulatorOperator(context: Context): Boolean {
        // A missing service, or one of another type, gives false rather than an exception.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        return try {
            tm.networkOperatorName.equals("Android", ignoreCase = true)
        } catch (e: SecurityException) {
            false
        }
    }
}
