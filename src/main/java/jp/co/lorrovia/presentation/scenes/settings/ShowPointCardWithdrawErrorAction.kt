/*
 * Shows a message dialog for a failed point-card withdrawal, naming the card and the received
 * error code in the formatted text.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showMessageDialog

internal class ShowPointCardWithdrawErrorAction(val fragment: SettingsFragment): (String) -> Unit {
    override fun invoke(errorCode: String) {
        // isLoading is checked first, so when both flags are true the first card name wins; when
        // neither is true, no dialog appears.
        if (fragment.userDataModel.isLoading) {
            val pname = fragment.getString(R.string.settings_pointcard_name_ponta)
            fragment.showMessageDialog(
                message = fragment.getString(R.string.settings_pointcard_withdraw_error, pname, errorCode)
            )
        } else
            if (fragment.userDataModel.isBlocked) {
                val pname = fragment.getString(R.string.settings_pointcard_name_dcard)
                fragment.showMessageDialog(
                    message = fragment.getString(R.string.settings_pointcard_withdraw_error, pname, errorCode)
                )
            }
    }
}
