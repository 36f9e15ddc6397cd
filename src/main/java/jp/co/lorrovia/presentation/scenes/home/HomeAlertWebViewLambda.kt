/*
 * Opens the alert's destination in the web view activity from the home fragment and ignores the
 * string it is given.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class HomeAlertWebViewLambda(
    private val fragment: HomeFragment,
    private val alert: Alert,
) : (String) -> Boolean {
    override fun invoke(data: String): Boolean {
        // A null destination URL becomes an empty string, so the bundle always carries a URL key.
        fragment.navigateTo(fragment.navController, R.id.homeFragment, R.id.action_homeFragment_to_webViewActivity,
            bundleOf("URL" to alert.destinationUrl.orEmpty(),
                "SHOW_CONTENT_TITLE" to true))
        // Always reports the event as handled.
        return true
    }
}
