/*
 * Builds WebView arguments from the url given at construction, with smart login and the progress
 * indicator enabled, navigates from the top fragment to the WebView activity destination, and
 * returns true on every call.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class WebViewOpenLambda(
        private val url: String,
        private val fragment: VelraLixTopFragment
) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        val args = WebViewFragment.BundleFactory.createArguments(
                url = url,
                enableSmartLogin = true,
                showProgress = true
        )
        fragment.navigateTo(
                fragment.navController,
                currentDestId = R.id.velraLixTopFragment,
                action = R.id.action_velraLixTopFragment_to_webViewActivity,
                args = args
        )
        return true
    }
}
