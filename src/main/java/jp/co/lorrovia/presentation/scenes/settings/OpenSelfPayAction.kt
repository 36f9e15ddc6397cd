/*
 * Logs the self-pay analytics event and navigates from the settings destination to the self-pay
 * options screen using the navigateTo extension; the menu item's data is not read.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class OpenSelfPayAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * セルフペイ機能オプション設定
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent("select_content", "item_id", "settings_selfpay")
        fragment.navigateTo(fragment.navController, R.id.settings, R.id.action_settings_to_selfPayForNavigationFragment)
    }
}
