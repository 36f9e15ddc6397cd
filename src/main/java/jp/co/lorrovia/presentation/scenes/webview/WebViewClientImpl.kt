/*
 * Web view client that ties page loads to the fragment's UI and state. onPageStarted records the
 * URL being loaded and shows progress. openExternalScheme decides who handles a navigation: a
 * header post for login URLs, a custom-scheme handler, an outside app, or the base class.
 * onPageFinished clears the recorded URL, logs card-link events, hides loading, and then shows
 * either the page or a dialog, depending on isReloading.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

internal class WebViewClientImpl(
    private val fragment: WebViewFragment,
    activity: FragmentActivity
) : ExternalLinkWebViewClient(activity) {

    override fun openExternalScheme(webView: WebView, url: Uri): Boolean {
        if (url.scheme != "storeapp") {
            // Progress is shown for every scheme except storeapp, and the loading overlay only
            // when the fragment enables it.
            fragment.binding.progressBar.isVisible = true
            if (fragment.showLoadingDialog) {
                fragment.binding.includedContent.loadingView.isVisible = true
            }
        }
        val currentUrl = fragment.binding.includedContent.webView.originalUrl
        // The first URL seen becomes the fallback and stays until onPageFinished clears it.
        if (fragment.fallbackUrl.isNullOrEmpty()) {
            fragment.fallbackUrl = currentUrl
        }
        val fallbackUrl = fragment.fallbackUrl
        // A navigation counts as from the background in three cases: the web view has no original
        // URL and the hit test type is unknown, a started page is still recorded, or the current
        // page differs from the fallback.
        val isFromBackground = (currentUrl.isNullOrEmpty() && webView.hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE)
                || fragment.currentUrl != null || currentUrl != fallbackUrl
        // For a verified user, login URLs are loaded through postUrlWithHeaders instead of the
        // normal load.
        if (fragment.isLoginUrl(url) && fragment.userDataModel.isVerified) {
            fragment.postUrlWithHeaders(url)
            return true
        }
        if (fragment.handleCustomScheme(isFromBackground, url)) {
            return true
        }
        // "outer" links are opened outside the app (openExternal strips the "outer://" prefix).
        if (url.scheme == "outer") {
            fragment.viewModel.openExternal(url)
            return true
        }
        return super.openExternalScheme(webView, url)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        // The recorded URL and the fallback are cleared only when the finished page is the one
        // that was started, so a finish for another URL leaves them set.
        if (fragment.currentUrl == url) {
            fragment.fallbackUrl = null
            fragment.currentUrl = null
        }
        if (fragment.isCardLinkFinishUrl(url)) {
            Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
            fragment.logFirebaseEventWithBuilder("regist_pointcard") { AnalyticsParamAction(url).invoke(this) }
        }
        super.onPageFinished(webView, url)
        fragment.binding.progressBar.progress = 100
        Handler(Looper.getMainLooper()).postDelayed(HideLoadingViewTask(fragment), 200L)
        if (fragment.showLoadingDialog) {
            fragment.binding.includedContent.loadingView.isVisible = false
        }
        fragment.updateNavButtons()
        if (!fragment.isReloading) {
            fragment.binding.includedContent.webView.visibility = View.VISIBLE
            if (fragment.isCardLinkFinishUrl(url)) {
                fragment.binding.imageOne.visibility = View.INVISIBLE
                fragment.binding.group.visibility = View.INVISIBLE
                fragment.enableBackKeyHandling()
            }
        } else {
            fragment.binding.includedContent.webView.visibility = View.INVISIBLE
            fragment.showSimpleDialog()
        }
        (fragment.title as? WebViewTitle.CurrentPage)?.let {
            it.webView = webView
            fragment.applyTitle(it)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        fragment.viewModel.canGoBack.value = view.canGoBack()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        fragment.currentUrl = url
        fragment.binding.progressBar.isVisible = true
        fragment.binding.progressBar.progress = 0
        if (fragment.showLoadingDialog) {
            fragment.binding.includedContent.loadingView.isVisible = true
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        val message = error.description.toString()
        // Only main-frame errors whose description is not in IGNORED_ERRORS set isReloading.
        // Subresource errors never do.
        if (!IGNORED_ERRORS.contains(message) && request.isForMainFrame) {
            fragment.isReloading = true
        }
    }
}
