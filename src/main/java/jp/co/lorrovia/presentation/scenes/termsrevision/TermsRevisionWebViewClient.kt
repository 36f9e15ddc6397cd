/*
 * Drives the progress bar and error display from web view page events. onReceivedError sets the
 * fragment's hasLoadError for main-frame failures whose description is not in
 * ExternalLinkWebViewClient.IGNORED_ERRORS. onPageFinished hides the progress bar and, if that
 * flag is set, hides the web view and shows the load error.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.co.lorrovia.presentation.scenes.showLoadError
import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient

class TermsRevisionWebViewClient(
    private val fragment: TermsRevisionFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE

        if (fragment.hasLoadError) {
            // INVISIBLE hides the failed page but keeps the web view's layout space.
            fragment.binding.webView.visibility = View.INVISIBLE
            showLoadError(fragment)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        webView: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(webView, request, error)
        if (!ExternalLinkWebViewClient.IGNORED_ERRORS.contains(error.description.toString()) && request.isForMainFrame) {
            fragment.hasLoadError = true
        }
    }
}
