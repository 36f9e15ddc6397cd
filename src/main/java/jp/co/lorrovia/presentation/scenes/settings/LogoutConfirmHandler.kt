/*
 * Handles a tap on the logout menu item. It logs settings_logout, then asks the host ActivityBase
 * to show a non-cancelable confirmation with OK and Cancel labels, passing a ConfirmDialogListener
 * built for this fragment.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.ActivityBase

internal class LogoutConfirmHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_logout")
        // This returns right after logging when there is no context, because each getString call
        // below needs an attached fragment and would throw without one.
        if (fragment.context == null) return
        val confirmDialogTitle = fragment.getString(R.string.dialog_title_confirm)
        val confirmMessage = fragment.getString(R.string.settings_dialog_message_logout)
        val confirmListener = ConfirmDialogListener(fragment)
        val confirmListenerText = fragment.getString(R.string.dialog_btn_ok)
        val cancel = fragment.getString(R.string.dialog_btn_cancel)
        val cancelable = false
        // If the fragment is not added or has no activity, no dialog appears and the tap only
        // produces the analytics event.
        if (fragment.isAdded && fragment.activity != null) {
            // A host activity that is not an ActivityBase throws a RuntimeException rather than
            // skipping the dialog.
            val activityBase = fragment.activity as? ActivityBase
                    ?: throw RuntimeException("共通エラー処理にはActivityBaseの継承が必要です。")
            activityBase.showAlertDialog(confirmDialogTitle, confirmMessage, confirmListenerText, cancel, cancelable, confirmListener)
        }
    }
}
