/*
 * Drives the license page's progress bar and reacts to load errors. The bar shows when a page
 * starts and hides when it finishes. A main-frame load error not listed in
 * ExternalLinkWebViewClient.IGNORED_ERRORS sets the fragment's licenseScrolledToEnd flag. Any page
 * finish that sees the flag set hides the web view and shows the fragment's simple dialog.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient

class LicenseAgreementWebViewClient(private val fragment: RegisterMemberLicenseAgreementFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE
        if (fragment.licenseScrolledToEnd) {
            fragment.binding.webView.visibility = View.INVISIBLE
            fragment.showSimpleDialog()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webView, request, error)
        // ハンドリングしたエラーは無視
        if (ExternalLinkWebViewClient.IGNORED_ERRORS.contains(error.description.toString())) return
        // メインフレーム以外のエラーは無視
        if (!request.isForMainFrame) return
        fragment.licenseScrolledToEnd = true
    }
}
