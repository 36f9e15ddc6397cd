/*
 * Handles a tap on the login menu item: it logs settings_login, then launches the fragment's
 * lidLauncher with default LoginParams. RegisterClickHandler instead uses lidLinkLauncher.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.lid.LoginParams

internal class LoginClickHandler(private val fragment: SettingsFragment) : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "settings_login")
        val params = LoginParams()
        fragment.lidLauncher.launch(params)
    }
}
