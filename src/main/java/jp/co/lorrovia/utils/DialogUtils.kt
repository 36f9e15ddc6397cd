package jp.co.lorrovia.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Dialog helpers shared by the screens.
 */
object DialogUtils {

    /**
     * Shows the system device-authentication prompt (weak biometrics or the device credential).
     * The result goes to [callback] on the main thread.
     */
    @JvmStatic
    fun showDialog(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo)
    }
}
