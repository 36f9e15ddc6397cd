/*
 * Handles a tap on the easy-pay menu item: it logs a SELECT_CONTENT event with item id
 * settings_easypay, then navigates through the fragment's navController using
 * action_global_easyPaySettingActivity.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

internal class EasyPayClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_easypay")
        fragment.navController.navigate(R.id.action_global_easyPaySettingActivity)
    }
}
