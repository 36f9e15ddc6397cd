package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R

/**
 * オープンソースライセンスの項目をクリックしたときのイベントハンドラ
 */
internal class OpenSourceLicenseClickHandler(private val settingsFragment: SettingsFragment) : (SettingsFragment.MenuItem2) -> Unit {
    /**
     * The clicked item is never read; any item bound to this handler behaves the same.
     */
    override fun invoke(item: SettingsFragment.MenuItem2) {
        val analyticsParam = "settings_open_license"
        settingsFragment.logFirebaseEvent("select_content","item_id",analyticsParam)
        // Goes to a native license screen, so no URL or title argument is passed.
        settingsFragment.navigateTo(
            navController = settingsFragment.navController,
            startDestinationId = R.id.settings,
            destinationId = R.id.action_settings_to_OpenSourceLicenseFragment
        )
    }
}
