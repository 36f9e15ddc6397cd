/*
 * Requests navigation along the home-to-web-view action, with a bundle built by
 * WebViewActivity.bundleForUrl from the URL given at construction.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

// HomeFragment class body lambdas

internal class WebViewUrlLambda(
    private val fragment: HomeFragment,
    private val url: String,
) : Function1<String, Boolean> {
    /**
     * The string argument is ignored, and true is returned after navigation is requested.
     */
    override fun invoke(it: String): Boolean {
        fragment.navigateTo(
            fragment.navController,
            R.id.homeFragment,
            R.id.action_homeFragment_to_webViewActivity,
            WebViewActivity.bundleForUrl(url),
        )
        return true
    }
}
