/*
 * Web view client that drives the terms revision fragment's progress bar and error state: each
 * page start shows the bar and each finish hides it. Main-frame load errors whose description is
 * outside ExternalLinkWebViewClient.IGNORED_ERRORS set the fragment's hasLoadError. A finish with
 * that flag set hides the web view and shows a simple dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsrevision

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient

class TermsRevisionWebViewClient(private val fragment: VelraLixTermsRevisionFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE
        if (fragment.hasLoadError) {
            // INVISIBLE rather than GONE keeps the web view's layout space.
            fragment.binding.webView.visibility = View.INVISIBLE
            BaseSceneFragment.showSimpleDialog(fragment)
        }
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webView, request, error)

        // 除外対象外のエラーのうち、メインフレームのものだけを記録する
        if (!ExternalLinkWebViewClient.IGNORED_ERRORS.contains(error.description.toString())) {
            // Failures of subresources such as images or scripts leave the flag untouched.
            if (request.isForMainFrame) {
                fragment.hasLoadError = true
            }
        }
    }

}
