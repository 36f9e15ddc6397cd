package jp.co.lorrovia.presentation.scenes.webview

import android.view.View

/**
 * Hides the fragment's loading view; posted shortly after a page finishes loading.
 */
internal class HideLoadingViewTask(private val fragment: WebViewFragment) : Runnable {
    override fun run() {
        fragment.binding.includedContent.loadingView.visibility = View.INVISIBLE
    }
}
