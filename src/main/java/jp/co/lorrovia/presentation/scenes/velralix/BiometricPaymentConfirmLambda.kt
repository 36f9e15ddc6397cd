/*
 * Lets the activity confirm a payment in one of two ways. If the device can authenticate with a
 * weak biometric or a device credential, a dialog is shown with a BiometricAuthCallback, which
 * starts the purchase on success. Otherwise a plain confirmation dialog is shown.
 */
package jp.co.lorrovia.presentation.scenes.velralix

import androidx.biometric.BiometricManager
import jp.co.lorrovia.android.R
import jp.co.lorrovia.utils.DialogUtils

/**
 * 生体認証、または決済確認ダイアログを表示する。
 */
class BiometricPaymentConfirmLambda(val activity: VelraLixActivity) : (Unit) -> Unit {

    /**
     * The Unit argument carries no data, so invoke only chooses which dialog to show.
     */
    override fun invoke(p1: Unit) {
        val manager = BiometricManager.from(activity)
        manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        // 生体認証による支払いができる場合
        if (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS) {
            // This branch is taken only when canAuthenticate returns BIOMETRIC_SUCCESS. The
            // callback passed here calls purchase() after a successful authentication.
            DialogUtils.showDialog(
                activity,
                activity.getString(R.string.click_and_collect_cart_confirmation_dialog_device_auth_title),
                activity.getString(R.string.click_and_collect_cart_confirmation_dialog_device_auth_message),
                BiometricAuthCallback(activity)
            )
        }
        // 処理に必要なダイアログを表示する
        else {
            // Any other canAuthenticate result lands here, such as no enrolled biometrics or no
            // hardware. The dialog is tagged "REQUEST_PAYMENT_DIALOG" so that it can be
            // identified.
            activity.showDialogFragment(
                activity.supportFragmentManager,
                false,
                activity.getString(R.string.dialog_system_confirm_title),
                activity.getString(R.string.click_and_collect_cart_confirmation_dialog_confirm_payment_credit_card_message),
                activity.getString(R.string.dialog_btn_settlement),
                activity.getString(R.string.dialog_btn_close),
                "REQUEST_PAYMENT_DIALOG"
            )
        }
    }
}
