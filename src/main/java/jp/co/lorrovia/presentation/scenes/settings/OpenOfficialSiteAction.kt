package jp.co.lorrovia.presentation.scenes.settings

internal class OpenOfficialSiteAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem2) -> Unit {
    /**
     * 公式サイト
     */
    override fun invoke(item: SettingsFragment.MenuItem2) {
        fragment.logFirebaseEvent("select_content", "item_id", "settings_lawsonweb")
        // The URL comes from the menu item, not a fixed address.
        fragment.openUrl(item.url)
    }
}
