/*
 * Handles a tap on the app terms row in settings: it logs a select_content analytics event, then
 * opens the terms page in the web view screen.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

/**
 * アプリ利用規約の項目をクリックしたときのイベントハンドラ
 */
internal class AppTermsClickHandler(private val settingsFragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        val analyticsParam = "settings_app_terms"
        settingsFragment.logFirebaseEvent("select_content","item_id",analyticsParam)
        // Goes from the settings destination through the web view action, with an empty app bar
        // title.
        settingsFragment.navigateWithTitle(
            settingsFragment.navController,
            R.id.settings,
            R.id.action_settings_to_webViewFragment,
            WebViewFragment.createArguments(
                "https://www.conveni-app.example/app/app-rule/",
                faScreenName = "settings_app_terms"),
            R.string.app_bar_title_empty
        )
    }
}
