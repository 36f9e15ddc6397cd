/*
 * When the release button is tapped, logs the button event, shows a confirmation dialog keyed
 * REQUEST_UNREGISTER_DIALOG, then logs a screen_view for that dialog.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.android.R

internal class UnregisterAction(val fragment: MyStoreSettingFragment): Function1<String, Unit> {
    override fun invoke(code: String) {
        // Firebase アナリティクス（解除ボタン押下）
        fragment.logFirebaseEventWithBuilder("select_content", ReleaseButtonAnalytics)
        // Without a context, the dialog and the screen_view are skipped, but the button tap has
        // already been logged.
        if (fragment.context == null) return
        fragment.showConfirmDialog(
            fragment.getString(R.string.my_store_setting_store_unregister_dialog_message),
            requestKey = "REQUEST_UNREGISTER_DIALOG"
        )
        // Firebase アナリティクス（ダイアログ表示）
        fragment.logFirebaseEventWithBuilder("screen_view", ReleaseScreenAnalytics)
    }
}
