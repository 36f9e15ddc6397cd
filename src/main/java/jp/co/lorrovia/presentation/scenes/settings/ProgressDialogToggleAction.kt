/*
 * Shows or hides a point-card withdrawal progress dialog, tracked by the tag
 * ProgressDialogFragment so that the hide branch can find the instance the show branch added.
 */
package jp.co.lorrovia.presentation.scenes.settings

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.dialog2.ProgressDialogFragment
import jp.co.lorrovia.android.R

internal class ProgressDialogToggleAction(val fragment: SettingsFragment): (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            // The card name inserted into the message depends on userDataModel.isLoading: true
            // picks the first card-name resource, false the second.
            val message = if (fragment.userDataModel.isLoading) {
                fragment.getString(R.string.settings_pointcard_withdraw_progress_dialog, fragment.getString(R.string.settings_pointcard_name_ponta))
            } else {
                fragment.getString(R.string.settings_pointcard_withdraw_progress_dialog, fragment.getString(R.string.settings_pointcard_name_dcard))
            }

            val progressDialog = ProgressDialogFragment()
            progressDialog.arguments = bundleOf("MESSAGE" to message)
            // showNow adds the dialog synchronously, so a hide call made right after can already
            // find it by tag.
            progressDialog.showNow(fragment.parentFragmentManager, "ProgressDialogFragment")
        } else {
            (fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment)?.dismiss()
        }
    }
}
