/*
 * Handles a tap on the my-store menu item: it logs settings_mystore, then navigates through the
 * fragment's navController using action_global_myStoreSettingActivity.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

internal class MyStoreClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(p1: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_mystore")
        fragment.navController.navigate(R.id.action_global_myStoreSettingActivity)
    }
}
