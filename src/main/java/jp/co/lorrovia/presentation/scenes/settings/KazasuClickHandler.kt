/*
 * Handles a tap on the kazasu menu item: it logs settings_kazasu, then opens the tapped item's url
 * with SettingsFragment.openUrl, passing this fragment in.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal class KazasuClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_kazasu")
        SettingsFragment.openUrl(fragment, item.url)
    }
}
