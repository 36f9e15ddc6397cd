/*
 * Shows a generic system-error dialog with one OK button, placed in the fragment's child fragment
 * manager.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import app.dialog2.ResultDialogFragment
import jp.co.lorrovia.android.R

internal class ErrorDialogAction(val fragment: MyStoreSettingFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val title = fragment.getString(R.string.dialog_title_error)
        val message = fragment.getString(R.string.dialog_system_error_message)
        val fragmentManager = fragment.childFragmentManager
        // When getBaseActivity gives null, the method returns here and no dialog is shown; the OK
        // label is read from that activity.
        val activityBase = fragment.getBaseActivity() ?: return
        val positiveButton = activityBase.getString(R.string.dialog_btn_ok)
        // "REQUEST_ERROR_DIALOG" is the key a ResultListener with a nonzero index checks before
        // finishing the activity on a positive press.
        ResultDialogFragment.showDialogInManager(
            fragmentManager,
            title,
            message,
            positiveButton,
            null,
            "REQUEST_ERROR_DIALOG",
            true,
            false
        )
    }
}
