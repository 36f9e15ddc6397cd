/*
 * One listener class serves the back, forward and close buttons of the web view screen, and the
 * action code passed in picks the behaviour.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.view.View

internal class NavigationButtonClickListener(
    private val fragment: WebViewFragment,
    private val action: Int
) : View.OnClickListener {

    // 0: back, 1: forward, anything else: close
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (fragment.binding.includedContent.webView.canGoBack()) {
                    fragment.binding.includedContent.webView.goBack()
                }
                // The buttons are refreshed after every back click, whether or not the page moved.
                fragment.updateNavButtons()
            }
            1 -> {
                if (fragment.binding.includedContent.webView.canGoForward()) {
                    fragment.binding.includedContent.webView.goForward()
                }
                fragment.updateNavButtons()
            }
            else -> {
                // Close finishes the activity without setting a result, unlike
                // CloseFragmentAction.
                fragment.requireActivity().finish()
            }
        }
    }
}
