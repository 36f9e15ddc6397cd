/*
 * Drives the screen's UI state from web page load events while keeping the parent's external-link
 * handling. A load start clears the error flag and shows progress, and main-frame errors set the
 * flag. A load finish publishes either the navigable state or the error state, and in the error
 * case it also shows a dialog. External scheme URLs are also passed to the view model for a store
 * lookup.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient

class ZenrinSearchStoreWebViewClient(
    private val fragment: ZenrinSearchStoreFragment,
    activity: FragmentActivity
) : ExternalLinkWebViewClient(activity) {

    /**
     * Describes only the current load; it can be read from outside but is written only by this
     * client.
     */
    var hasError: Boolean = false
        private set

    override fun openExternalScheme(webView: WebView, schemeUri: Uri): Boolean {
        // The lookup starts before the parent handles the scheme, and the parent's return value is
        // passed back unchanged.
        fragment.viewModel.fetchEventInfoForVelraLix(schemeUri.toString())
        return super.openExternalScheme(webView, schemeUri)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        // Reset on every load so that an earlier failure does not mark a later page as failed.
        hasError = false
        // Sets the model directly with isLoading true, which setUiState cannot do.
        fragment.viewModel.mutableUiModel.value = ZenrinSearchStoreUiModel(
            webView?.canGoBack() ?: false,
            webView?.canGoForward() ?: false,
            true
        )
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        fragment.viewModel.setUiState(hasError, webView?.canGoBack() ?: false, webView?.canGoForward() ?: false)
        if (hasError) {
            fragment.showSimpleDialog()
        }
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webView, request, error)
        // Failed subresources and descriptions listed in IGNORED_ERRORS do not mark the page as
        // failed.
        if (error.description.toString() !in IGNORED_ERRORS && request.isForMainFrame) {
            hasError = true
        }
    }
}
