/*
 * Menu action for the reservation-order terms row: it first logs a select_content analytics event
 * with item id settings_sporder_terms. It then navigates from the settings destination to the web
 * view fragment showing the terms page, with an empty app-bar title.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class OpenReservationTermsAction(private val fragment: SettingsFragment) :
        (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(it: SettingsFragment.MenuItem) {
        val fragment = this.fragment
        fragment.logFirebaseEvent("select_content", "item_id", "settings_sporder_terms")
        fragment.navigateWithTitle(
                fragment.navController,
                R.id.settings,
                R.id.action_settings_to_webViewFragment,
                WebViewFragment.createArguments(
                        "https://www.convenience-store.example/app/app-rule/yoyaku.html"
                ),
                R.string.app_bar_title_empty
        )
    }
}
