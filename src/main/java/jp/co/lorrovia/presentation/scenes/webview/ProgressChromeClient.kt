/*
 * Chrome client that copies page load progress into the fragment's progress bar and passes page
 * titles to the view model.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ProgressChromeClient(
    private val fragment: WebViewFragment
) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView, progress: Int) {
        fragment.binding.progressBar.progress = progress
        if (progress == 100) {
            // At 100 the loading view is hidden 200 ms later on the main thread, not at once.
            Handler(Looper.getMainLooper()).postDelayed(HideLoadingViewTask(fragment), 200L)
        }
    }

    override fun onReceivedTitle(webView: WebView, title: String?) {
        super.onReceivedTitle(webView, title)
        fragment.viewModel.pageTitle.value = title
    }
}
