/*
 * Handles a tap on the open source license row: it logs a select_content analytics event, then
 * navigates from settings to the license screen.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

/**
 * オープンソースライセンスの項目をクリックしたときのイベントハンドラ
 */
internal class OpenSourceLicenseClickHandler(private val settingsFragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        val analyticsParam = "settings_open_license"
        settingsFragment.logFirebaseEvent("select_content","item_id",analyticsParam)
        // Unlike the web page handlers, no arguments or title are passed.
        settingsFragment.navigateTo(
            settingsFragment.navController,
            R.id.settings,
            R.id.action_settings_to_OpenSourceLicenseFragment
        )
    }
}
