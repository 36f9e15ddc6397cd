/*
 * Handles a tap on the privacy policy row in settings: it logs a select_content analytics event,
 * then opens the policy page in the web view screen.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

/**
 * プライバシーポリシーの項目をクリックしたときのイベントハンドラ
 */
internal class PrivacyPolicyClickHandler(private val settingsFragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        val analyticsParam = "settings_lid_policy"
        settingsFragment.logFirebaseEvent("select_content","item_id",analyticsParam)
        // Passes analyticsParam as the web view's screen name, so the item_id and the screen name
        // match; the app bar title is empty.
        settingsFragment.navigateWithTitle(
            settingsFragment.navController,
            R.id.settings,
            R.id.action_settings_to_webViewFragment,
            WebViewFragment.createArguments(
                "https://www.conveni-app.example/kiyaku/privacy_id_app.html",
                faScreenName = analyticsParam
            ),
            R.string.app_bar_title_empty
        )
    }
}
