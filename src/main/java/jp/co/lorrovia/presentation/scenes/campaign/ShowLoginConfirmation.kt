/*
 * Shows a non-cancelable dialog that asks the user to log in. It picks a login-only or a
 * login-plus-point-card variant by login type. Both variants target the campaign fragment, and the
 * fragment tells the answers apart by request code 2 or 3.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

class ShowLoginConfirmation(private val fragment: CampaignFragment) : (LoginType) -> Unit {

    override fun invoke(loginType: LoginType) {
        // Any type other than Login gets the combined login and point card dialog.
        if (loginType == LoginType.Login) {
            TextDialogFragment.TextDialogBuilder().run {
                setTitle(R.string.lid_login_confirmation_dialog_login_title)
                setMessage(R.string.lid_login_confirmation_dialog_login_message)
                // The dialog can't be dismissed by back press or an outside touch, so it closes
                // only through its buttons.
                cancelable = false
                setPositiveButton(R.string.lid_login_confirmation_dialog_login_button)
                setNegativeButton(R.string.dialog_btn_cancel)
                targetFragment = fragment
                // Request code for the login-only confirmation
                targetRequestCode = 2
                build()
            }.showIn(fragment.parentFragmentManager)
        } else {
            TextDialogFragment.TextDialogBuilder().run {
                setTitle(R.string.lid_login_confirmation_dialog_login_and_point_card_title)
                setMessage(R.string.lid_login_confirmation_dialog_login_and_point_card_message)
                cancelable = false
                setPositiveButton(R.string.lid_login_confirmation_dialog_login_button)
                setNegativeButton(R.string.dialog_btn_cancel)
                targetFragment = fragment
                // Request code for the login and point card confirmation
                targetRequestCode = 3
                build()
            }.showIn(fragment.parentFragmentManager)
        }
    }
}
