/*
 * Shows the license terms in a WebView and keeps the footer button disabled until a scroll
 * listener or a draw listener finds the end of the page. The button click and the view model's
 * agreement event then lead on to the next step.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WebFooterBinding
import jp.co.lorrovia.extensions.observeScrollAndDrawWhileAttached
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.WebUtils

class RegisterMemberLicenseAgreementFragment : BaseSceneFragment() {

    /**
     * Once true, the draw listener stops checking for the end of the page.
     */
    var licenseScrolledToEnd = false

    lateinit var binding: WebFooterBinding

    val viewModel: RegisterMemberLicenseAgreementViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<WebFooterBinding>(
            inflater,
            R.layout.fragment_register_member_license_agreement,
            container,
            false
        ).also { binding ->
            binding.lifecycleOwner = this
            // Extends the WebView's default user agent rather than replacing it.
            binding.webView.settings.userAgentString =
                WebUtils.appendUserAgent(activity, binding.webView.settings.userAgentString)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = LicenseAgreementWebViewClient(this)
            val scrollListener = LicenseAgreementScrollListener(this)

            // A page short enough to fit never scrolls, so the end is also checked when it is drawn.
            val drawListener = ViewTreeObserver.OnDrawListener {
                // contentHeight is 0 before any content is laid out, and an empty page cannot
                // scroll either, so without that guard a page that is still loading would enable
                // the button at once.
                if (!licenseScrolledToEnd && binding.webView.contentHeight > 0 && !binding.webView.canScrollVertically(1))
                    // Posted so the button changes after the current draw pass, not inside it.
                    binding.webView.post { binding.footerButton.isEnabled = true }
            }
            binding.webView.observeScrollAndDrawWhileAttached(scrollListener, drawListener)

            binding.footerButton.also { footerButton ->
                footerButton.isEnabled = false
                footerButton.setOnClickListener(RegisterClickListener(this, 2))
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers applies to all WebViews in the process, so it restarts JavaScript timers
        // that were paused anywhere.
        binding.webView.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded after onCreateView has set the client and the listeners, so the first load goes
        // through them.
        binding.webView.loadUrl(LICENSE_TERMS_URL)

        viewModel.agreement.observe(viewLifecycleOwner, EventObserver(NavigateToRegisterMenuAction(this)))
    }

    companion object {
        private const val LICENSE_TERMS_URL =
            "https://www.convenience-store.example/kiyaku/terms_and_privacy_id_app.html"
    }
}
