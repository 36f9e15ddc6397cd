/*
 * Logs the push analytics event and opens the notification settings via NotificationHelper.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.utils.NotificationHelper

internal class OpenPushSettingsAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * PUSH通知設定
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent("select_content", "item_id", "settings_push")
        // Without an attached context the settings screen is skipped, though the event has already
        // been logged.
        fragment.context?.also {
            NotificationHelper.openNotificationSettings(it)
        }
    }
}
