/*
 * Starts the system screen-lock confirmation and returns its result to the activity under request
 * code 10002.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.app.KeyguardManager
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R

internal class DeviceAuthHandler(private val activity: SelfPayShoppingActivity) :
    Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        val manager = ContextCompat.getSystemService(activity, KeyguardManager::class.java)
        // The intent is null when no KeyguardManager is available or no secure lock screen is set
        // up, and then nothing is shown.
        val intent = manager?.createConfirmDeviceCredentialIntent(
            activity.getString(R.string.selfpay_dialog_device_auth_title),
            activity.getString(R.string.selfpay_dialog_device_auth_message)
        )
        if (intent != null) {
            val requestCode = 10002
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
