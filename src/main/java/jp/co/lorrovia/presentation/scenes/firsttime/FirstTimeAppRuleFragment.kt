/*
 * Shows the app terms page in a WebView and lets the user accept only after reaching its end.
 * Scroll and draw listeners enable the footer button once the page cannot scroll further down.
 * FirstTimeWebViewClient sets hasLoadError, which stops the draw listener from doing so. Accepting
 * records the agreement through the shared FirstTimeViewModel, whose completed and error events go
 * to AppRuleLoginNavigator and AppRuleErrorHandler.
 */
package jp.co.lorrovia.presentation.scenes.firsttime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.terms.TermsType
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WebPageBinding as FragmentFirstTimeAppRuleBinding
import jp.co.lorrovia.extensions.observeScrollAndDrawWhileAttached
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.WebUtils
import kotlinx.coroutines.launch

class FirstTimeAppRuleFragment : BaseSceneFragment() {
    /**
     * Scoped to the activity, so the instance is shared with other fragments in FirstTimeActivity.
     */
    private val viewModel: FirstTimeViewModel by activityViewModels()

    /**
     * Set by FirstTimeWebViewClient on a main-frame error and read by the draw listener and by the
     * client's onPageFinished.
     */
    var hasLoadError: Boolean = false
    lateinit var binding: FragmentFirstTimeAppRuleBinding

    /**
     * 画面生成時の処理
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_time_app_rule, container, false)
        binding.lifecycleOwner = this
        requireActivity().title = ""
        binding.webView.run {
            settings.run {
                userAgentString = WebUtils.appendUserAgent(activity, userAgentString)
                javaScriptEnabled = true
            }
            webViewClient = FirstTimeWebViewClient(this@FirstTimeAppRuleFragment)
            // Fires as the user scrolls; canScrollVertically(1) returning false means the bottom
            // has been reached.
            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                if (!binding.webView.canScrollVertically(1)) {
                    binding.footerButton.isEnabled = true
                }
            }
            // Covers pages too short to scroll. contentHeight > 0 waits until content has loaded,
            // and post moves the view change out of the draw pass.
            val drawListener = ViewTreeObserver.OnDrawListener {
                if (!hasLoadError && contentHeight > 0 && !binding.webView.canScrollVertically(1)) {
                    post { binding.footerButton.isEnabled = true }
                }
            }
            observeScrollAndDrawWhileAttached(scrollListener, drawListener)
        }

        // Accept stays disabled until a listener sees the end of the page.
        binding.footerButton.isEnabled = false
        binding.footerButton.setOnClickListener {
            onAcceptClicked()
        }
        requireActivity().let {
            (it as FirstTimeActivity).supportActionBar?.show()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
    }

    internal fun onAcceptClicked() {
        viewModel.run {
            model.refresh()
            // Runs in the view model's scope, so the request is not tied to this view. Setting
            // completed also reaches completedEvent, which is the same LiveData object.
            viewModelScope.launch {
                runCatching {
                    termsRevisionModel.recordAgreement(TermsType.AppTerms)
                }.onSuccess {
                    completed.value = Event(Unit)
                }.onFailure {
                    errorEvent.value = Event(it as Exception)
                }
            }
        }
    }

    /**
     * 画面表示後の処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.loadUrl(FirstTimeActivity.WEB_URL_APP_RULE)
        // Observed with viewLifecycleOwner so the observers are removed when the view is
        // destroyed.
        viewModel.completedEvent.observe(viewLifecycleOwner, EventObserver(AppRuleLoginNavigator(this)))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(AppRuleErrorHandler(this)))
    }
}
