/*
 * Handles a tap on the point-card menu item: it logs settings_manage_pointcard, then asks the view
 * model to reloadTorteBex, whereas EditLidClickHandler calls refreshTorteBex.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal class PointcardClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_manage_pointcard")
        fragment.viewModel.reloadTorteBex()
    }
}
