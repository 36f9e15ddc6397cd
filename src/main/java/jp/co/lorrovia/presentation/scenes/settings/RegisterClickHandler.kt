/*
 * Handles a tap on the register menu item: it logs settings_regist, then launches the fragment's
 * lidLinkLauncher with default RegisterParams. LoginClickHandler instead uses lidLauncher.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.lid.RegisterParams

internal class RegisterClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_regist")
        val params = RegisterParams()
        fragment.lidLinkLauncher.launch(params)
    }
}
