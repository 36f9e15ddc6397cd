/*
 * Logs the help analytics event, then opens the URL carried by the tapped menu item through
 * SettingsFragment.openUrl.
 */
package jp.co.lorrovia.presentation.scenes.settings

internal class OpenHelpAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * ヘルプ
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent("select_content", "item_id", "settings_help")
        SettingsFragment.openUrl(fragment, item.url)
    }
}
