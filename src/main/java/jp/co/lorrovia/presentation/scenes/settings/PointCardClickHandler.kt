/*
 * Handles a tap on the mobile point card row in settings: it logs a select_content analytics
 * event, then shows the point card page in the web view screen.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

/**
 * モバイルポイントカードの項目をクリックしたときのイベントハンドラ
 */
internal class PointCardClickHandler(private val settingsFragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        val analyticsParam = "settings_mobile_pointcard"
        settingsFragment.logFirebaseEvent("select_content","item_id",analyticsParam)
        // Navigates from the settings destination through the web view action, with an empty app
        // bar title.
        settingsFragment.navigateWithTitle(
            settingsFragment.navController,
            R.id.settings,
            R.id.action_settings_to_webViewFragment,
            WebViewFragment.createArguments(
                "https://www.conveni-app.example/lab/app/art/1397178_8411.html",
                faScreenName = "settings_mobile_pontcard"),
            R.string.app_bar_title_empty
        )
    }
}
