/*
 * Shows the system screen that asks the user to confirm their device lock credential, with a title
 * and description from string resources, but only when the fragment's keyguard is secure. The
 * result returns to the fragment under request code 10003.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import jp.co.lorrovia.android.R

/**
 * 端末認証確認ダイアログを表示する.
 */
class DeviceCredentialLauncher(
    private val fragment: EasyPaySettingFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val keyguardManager = fragment.keyguardManager
        // If keyguardManager is null or no secure lock is set, nothing is started and the fragment
        // gets no activity result.
        if (keyguardManager?.isKeyguardSecure == true) {
            fragment.keyguardManager?.let {
                val intent = it.createConfirmDeviceCredentialIntent(
                    /* title = */ fragment.requireContext().getString(R.string.setting_easypay_device_certification_dialog_title),
                    /* description = */ fragment.requireContext().getString(R.string.setting_easypay_device_certification_dialog_desc)
                )
                // createConfirmDeviceCredentialIntent can return null, and then no activity is
                // started.
                intent?.let {
                    fragment.startActivityForResult(
                        /* intent = */ intent,
                        /* requestCode = */ 10003
                    )
                }
            }
        }
    }
}
