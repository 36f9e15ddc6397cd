/*
 * Shows the bundled license page in a WebView and scrolls it down by itself once it has loaded. A
 * custom client shows the progress bar while the page loads and records main-frame errors in
 * loadFailed. When loading finishes, the client either starts the scroll loop on the main-thread
 * handler or hides the WebView and shows a dialog. The scroll runnable posts itself again until
 * onDetach removes it.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import annotations.Keep
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FrameContainerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient
import jp.co.lorrovia.utils.WebUtils

class OpenSourceLicenseFragment : BaseSceneFragment() {
    private lateinit var binding: FrameContainerBinding
    private val handler = Handler(Looper.getMainLooper())
    private val scrollRunnable = ScrollRunnable()
    /**
     * Set in onReceivedError and read in onPageFinished to choose between scrolling and the error
     * dialog.
     */
    private var loadFailed = false

    // 100ms ごとに 30px ずつ自動でスクロールする
    private inner class ScrollRunnable : Runnable {
        override fun run() {
            binding.includedBinding.webView.also {
                it.scrollY += 30
            }
            // Posting this same instance again keeps the loop going every 100 ms, so after three
            // seconds the page has moved 900 px; the loop runs until removeCallbacks stops it.
            handler.postDelayed(this, 100L)
        }
    }

    @Keep
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_source_license, container, false)
        binding.lifecycleOwner = this
        binding.includedBinding.webView.webViewClient = object : ExternalLinkWebViewClient(activity) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.includedBinding.progressBar.visibility = View.GONE
                // Posting rather than running directly puts the first scroll step on the handler's
                // next turn on the main thread.
                if (!loadFailed) handler.post(scrollRunnable)
                else {
                    binding.includedBinding.webView.visibility = View.INVISIBLE
                    showSimpleDialog()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.includedBinding.progressBar.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                val errorDescription = error.description.toString()
                // Only an error on the main document whose description is not in IGNORED_ERRORS
                // marks the load as failed; a failing sub-resource leaves the page shown.
                if (!IGNORED_ERRORS.contains(errorDescription) && request.isForMainFrame) {
                    loadFailed = true
                }
            }
        }
        binding.includedBinding.webView.settings.userAgentString = WebUtils
            .appendUserAgent(activity, binding.includedBinding.webView.settings.userAgentString)
        binding.includedBinding.webView.settings.javaScriptEnabled = true
        binding.includedBinding.webView.loadUrl("file:///android_asset/licenses.html")

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Removing the pending runnable ends the self-posting loop, which would otherwise keep
        // running on the main looper.
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onResume() {
        super.onResume()
        binding.includedBinding.webView.resumeTimers()
    }
}
