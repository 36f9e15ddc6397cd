/*
 * Handles a tap on the digital Ponta menu item: it logs settings_digital_ponta, then navigates
 * through navController using action_global_MemberCardSettingActivity.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

internal class PontaClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_digital_ponta")
        fragment.navController.navigate(R.id.action_global_MemberCardSettingActivity)
    }
}
