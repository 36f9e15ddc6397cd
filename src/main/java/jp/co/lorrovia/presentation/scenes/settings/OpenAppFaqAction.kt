/*
 * Opens the app FAQ inside WebViewFragment: it logs analytics, builds the arguments with a fixed
 * URL, then navigates there from the settings destination.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class OpenAppFaqAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * アプリのよくある質問
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent(
            "select_content",
            "item_id",
            "settings_faq"
        )

        // faScreenName is given the same string as the logged item id.
        val bundle = WebViewFragment.createArguments(
            url = "https://www.convenience-store.example/app/app-info/faq/faq.html",
            faScreenName = "settings_faq"
        )

        // The last argument supplies the FAQ title label.
        fragment.navigateWithTitle(
            fragment.navController,
            R.id.settings,
            R.id.action_settings_to_webViewFragment,
            bundle,
            R.string.settings_label_app_faq
        )
    }
}
