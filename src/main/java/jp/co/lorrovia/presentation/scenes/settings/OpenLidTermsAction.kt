/*
 * Opens the terms page in WebViewFragment: it logs analytics, builds the arguments with a fixed
 * URL, then navigates from the settings destination using the shared web view action.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class OpenLidTermsAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * 利用規約
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(
            "select_content",
            "item_id",
            "settings_lid_terms"
        )

        val bundle = WebViewFragment.createArguments(
            url = "https://www.convenience-store.example/kiyaku/terms_id_app.html",
            faScreenName = "settings_lid_terms"
        )

        // The title is app_bar_title_empty rather than a page-specific label like the one the FAQ
        // action uses.
        fragment.navigateWithTitle(
            fragment.navController,
            R.id.settings,
            R.id.action_settings_to_webViewFragment,
            bundle,
            R.string.app_bar_title_empty
        )
    }
}
