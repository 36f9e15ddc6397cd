/*
 * Handles a tap on the delete-lid menu item: it logs a SELECT_CONTENT analytics event with item id
 * settings_delete_lid, then asks the view model to loadMemberCard.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal class DeleteLidClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_delete_lid")
        fragment.viewModel.loadMemberCard()
    }
}
