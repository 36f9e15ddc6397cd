/*
 * Handles a tap on the LINE ID menu item: it logs settings_lineid, then calls checkLogin on the
 * view model, so any follow-up depends on that check.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal class LineIdClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_lineid")
        fragment.viewModel.checkLogin()
    }
}
