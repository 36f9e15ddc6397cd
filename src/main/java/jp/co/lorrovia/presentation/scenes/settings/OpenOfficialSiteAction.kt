/*
 * Logs the official-site analytics event, then opens the tapped menu item's own URL through
 * SettingsFragment.openUrl, as the help action does.
 */
package jp.co.lorrovia.presentation.scenes.settings

internal class OpenOfficialSiteAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * 公式サイト
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent("select_content", "item_id", "settings_lawsonweb")
        SettingsFragment.openUrl(fragment, item.url)
    }
}
