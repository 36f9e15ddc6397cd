/*
 * Shows the revised terms in a WebView inside a ScrollView, and keeps the footer button disabled
 * until the bottom has been reached. In onCreate it reads the item from the activity's
 * "TERMS_REVISION" extra and gives it to the view model shared with the activity. The view model's
 * uiModels then supply the URL to load. Pressing the button calls checkRequiredTerms, and the view
 * model's finish events close the activity.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.util.StringUtils
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WebFooterBinding2 as FragmentTermsRevisionBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.WebUtils

class TermsRevisionFragment : BaseSceneFragment() {

    companion object {
        const val defaultValue = 0
    }

    private val termsRevisionItem : TermsRevisionItem? by lazy {
        // The safe cast gives null when the extra is absent or is another Parcelable type.
        activity?.intent?.getParcelableExtra<Parcelable>("TERMS_REVISION") as? TermsRevisionItem
    }

    internal val viewModel: TermsRevisionViewModel by activityViewModels()

    internal lateinit var binding: FragmentTermsRevisionBinding

    /**
     * スクロールをして最後まで表示させたかどうかを判定する変数
     */
    var scrolledToBottom : Boolean = false

    /**
     * WebViewでコンテンツのロードに失敗した場合、true
     */
    var hasLoadError : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the item is null, the view model's termsRevision is left unchanged.
        termsRevisionItem?.let { viewModel.termsRevision = it } ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_revision, container, false)
        binding.lifecycleOwner = this

        with(binding.webView) {
            settings.userAgentString = WebUtils.appendUserAgent(activity, settings.userAgentString)
            settings.javaScriptEnabled = true
            webViewClient = TermsRevisionWebViewClient(this@TermsRevisionFragment)
        }
        /**
         * ScrollViewの最後までいったかどうかの判定を行う
         */
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // A false result for direction 1 means nothing is left below. Once enabled, the button
            // is never disabled again by scrolling back up.
            if (!binding.scrollView.canScrollVertically(1)) {
                scrolledToBottom = true
                binding.footerButton.isEnabled = true
            }
        }
        /***
         * 一番上から最後のレイアウトまでスクロールせずに利用するが呼び出された時、
         * ScrollViewの最後までいったかどうかの判定が実行されないので,ボタンを有効にする。
         */
        binding.scrollView.viewTreeObserver.addOnDrawListener {
            // Handles pages shorter than the viewport, where no scroll event ever fires. A
            // contentHeight above zero waits until the page has laid out, and hasLoadError keeps a
            // failed page from enabling the button. The change is posted so it happens outside the
            // draw pass. Because scrolledToBottom stays false here, this check repeats on every
            // draw.
            if (!scrolledToBottom && !hasLoadError && binding.webView.contentHeight > 0 && !binding.scrollView.canScrollVertically(1)) {
                binding.scrollView.post { binding.footerButton.isEnabled = true }
            }
        }
        //ボタンを無効にしてスクロールしないと有効にならないようにする。
        binding.footerButton.isEnabled = false
        //ボタンを押した時の処理
        binding.footerButton.setOnClickListener {
            //同意を保存
            viewModel.checkRequiredTerms()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // WebView timers are process-wide, so calling this affects every WebView in the app.
        binding.webView.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission with a non-empty URL reloads the page. An empty URL leaves the current
        // page as it is.
        viewModel.uiModels.observe(viewLifecycleOwner) { uiModel ->
            uiModel.url.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
        }
        viewModel.finishEvents.observe(viewLifecycleOwner, EventObserver { activity?.finish() })
    }
}
