/*
 * Starts the purchase through the activity's confirmation view model once authentication succeeds.
 */
package jp.co.lorrovia.presentation.scenes.velralix

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(val activity: VelraLixActivity) : BiometricPrompt.AuthenticationCallback() {
    /**
     * 認証成功時に呼ばれる
     * @param result [BiometricPrompt.AuthenticationResult]
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Only success is overridden, so failed or cancelled authentication never reaches
        // purchase().
        activity.confirmationViewModel.purchase()
    }
}
