package jp.co.lorrovia.presentation.scenes.firsttime

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient

/**
 * Drives the progress bar and load-error handling for the WebView of FirstTimeAppRuleFragment.
 * onReceivedError marks the fragment as failed for main-frame errors outside the ignored list.
 * onPageFinished then hides the WebView and shows a dialog, so the flag must be set before the
 * page finishes.
 */
class FirstTimeWebViewClient(private val fragment: FirstTimeAppRuleFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE
        if (fragment.hasLoadError) {
            fragment.binding.webView.visibility = View.INVISIBLE
            fragment.showSimpleDialog()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        webView: WebView, request: WebResourceRequest, error: WebResourceError
    ) {
        super.onReceivedError(webView, request, error)
        // Subresource errors and ignored descriptions, matched as exact strings, leave the page
        // shown.
        if (!ExternalLinkWebViewClient.IGNORED_ERRORS.contains(error.description.toString()) && request.isForMainFrame) {
            fragment.hasLoadError = true
        }
    }
}
