/*
 * Handles a tap on the edit-lid menu item: it logs a SELECT_CONTENT event with item id
 * settings_edit_lid, then asks the view model to refreshTorteBex.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal class EditLidClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_edit_lid")
        fragment.viewModel.refreshTorteBex()
    }
}
