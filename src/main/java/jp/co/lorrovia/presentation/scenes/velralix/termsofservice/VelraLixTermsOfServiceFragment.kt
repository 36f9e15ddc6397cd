/*
 * Shows the terms page in a WebView and lets the user agree only after the content has been seen
 * to its bottom. onCreateView sets up the WebView, its client and the scroll and draw listeners,
 * and starts with the footer button disabled. onViewCreated loads the page and observes the
 * ViewModel's events. On a successful agreement, true is returned to the previous screen as a
 * fragment result and the back stack is popped. The client and listeners use the public binding
 * and hasLoadError fields, so binding must be inflated before they run.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WebViewProgressBinding
import jp.co.lorrovia.extensions.observeScrollAndDrawWhileAttached
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.WebUtils

/**
 * 取満予約　利用規約ページ
 */
class VelraLixTermsOfServiceFragment : BaseSceneFragment() {

    /**
     * viewModels() scopes the ViewModel to this fragment, so it survives configuration changes but
     * not removal of the fragment.
     */
    private val viewModel: VelraLixTermsOfServiceViewModel by viewModels()

    /**
     * Reading binding before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewProgressBinding

    /**
     * WebViewでコンテンツのロードに失敗した場合、true
     */
    var hasLoadError: Boolean = false

    companion object {

        /**
         * Bundleのキー、取満予約のFragment Result
         */
        private const val REQUEST_KEY_TERMS_OF_SERVICE = "REQUEST_KEY_TERMS_OF_SERVICE"

        private const val RESULT_KEY_TERMS_OF_SERVICE = "RESULT_KEY_TERMS_OF_SERVICE"

        /**
         * 取満予約の利用規約に同意の結果を受け取るリスナーを設定する。
         */
        fun listenForTermsResult(fragment: Fragment, block: (Boolean) -> Unit) {
            // Both this listener and setFragmentResult in onViewCreated use the parent fragment
            // manager, so the listening fragment must share that manager with this one for the
            // result to arrive.
            fragment.setFragmentResultListener(REQUEST_KEY_TERMS_OF_SERVICE) { _, bundle ->
                val accept = bundle.getBoolean(RESULT_KEY_TERMS_OF_SERVICE)
                // getBoolean returns false if the key is missing, but this fragment only ever
                // sends true.
                block(accept)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_click_and_collect_terms_of_service, container, false)
        binding.lifecycleOwner = this
        binding.webView.settings.apply {
            // The app's marker is appended to the WebView's current default user agent rather than
            // replacing it.
            userAgentString = WebUtils.appendUserAgent(activity, userAgentString)
            javaScriptEnabled = true
        }
        binding.webView.webViewClient = TermsWebViewClient(this@VelraLixTermsOfServiceFragment)

        val scrollListener = ScrollCheckListener(
            this@VelraLixTermsOfServiceFragment,
            0
        )
        // A page short enough to fit never scrolls, so the end is also checked when it is drawn.
        val drawListener = ViewTreeObserver.OnDrawListener {
            // contentHeight > 0 skips the draws that happen before any content is laid out, and
            // the hasLoadError check keeps the button disabled on an error page.
            if (!hasLoadError && binding.webView.contentHeight > 0 && !binding.webView.canScrollVertically(1)) {
                // The change is posted because an OnDrawListener must not modify the view
                // hierarchy during the draw pass.
                binding.webView.post { binding.footerButton.isEnabled = true }
            }
        }
        binding.webView.observeScrollAndDrawWhileAttached(scrollListener, drawListener)

        // The button starts disabled. The listeners above enable it once the WebView cannot
        // scroll further down.
        binding.footerButton.isEnabled = false
        binding.footerButton.setOnClickListener { onAgreeButtonClick(this@VelraLixTermsOfServiceFragment) }

        return binding.root
    }

    /**
     * resumeTimers acts on the timers of every WebView in the process, not just this one.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()

        // スクリーン名（Firebaseアナリティクス）
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "sporder_terms")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client is set in onCreateView first, so this load's start, error and finish
        // callbacks all reach TermsWebViewClient.
        binding.webView.loadUrl("https://www.shop.example/app/app-rule/yoyaku.html")

        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver { _ ->
            setFragmentResult(REQUEST_KEY_TERMS_OF_SERVICE, bundleOf(RESULT_KEY_TERMS_OF_SERVICE to true))
            // The result is set before the pop, so the listening fragment receives it once it
            // becomes started again.
            findNavController().popBackStack()
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            handleError(error)
        })
    }

    /**
     * フッターボタン押下時の処理。
     */
    private fun onAgreeButtonClick(fragment: VelraLixTermsOfServiceFragment) {
        // Because the listener passes this fragment, run only makes the fragment's own viewModel
        // the receiver.
        fragment.run {
            viewModel.onAgreeButtonClick()
        }
    }
}
