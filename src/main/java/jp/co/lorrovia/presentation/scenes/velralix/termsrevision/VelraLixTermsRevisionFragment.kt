/*
 * Fragment that shows revised terms in a web view, with a footer button that is enabled only once
 * the content has loaded without error and has been scrolled to its end. onCreate hands the
 * revision item from the arguments to TermsRevisionViewModel. A footer click asks the view model
 * to check the required terms, and onViewCreated observes the view model's uiModels and
 * finishEvents. TermsRevisionWebViewClient writes hasLoadError, which both that client and the
 * draw listener read. Back presses are swallowed while the fragment is started.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsrevision

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WebViewFooterBinding
import jp.co.lorrovia.extensions.observeScrollAndDrawWhileAttached
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.SwitchingObserver
import jp.co.lorrovia.presentation.scenes.velralix.termsofservice.ScrollCheckListener
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionViewModel
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.WebUtils

/**
 * 改定された利用規約を表示する画面
 *
 * INTENT
 * * [TermsRevisionItem]: 改定された規約の情報
 *
 * RESULT
 * * RESULT_KEY_TERMS_REVISION: Booleanの結果
 */
class VelraLixTermsRevisionFragment : BaseSceneFragment() {

	companion object {
		/**
		 * 本画面からの結果を受け取るためのリスナーを設定する
		 *
		 * @param fragment 結果を受け取るフラグメント
		 * @param block 結果を受け取る処理
		 */
		fun setResultListener(fragment: Fragment, block: (Boolean) -> Unit) =
			fragment.setFragmentResultListener("REQUEST_KEY_TERMS_REVISION") { _, bundle ->
				val isCanceled = bundle.getBoolean("RESULT_KEY_TERMS_REVISION")
				// The Boolean under RESULT_KEY_TERMS_REVISION is passed to block;
				// Bundle.getBoolean reports false if the key is absent.
				block(isCanceled)
			}
	}

	/**
	 * ViewModel
	 */
	private val viewModel: TermsRevisionViewModel by viewModels()

	/** 表示する改定された利用規約情報 */
	private val termsRevisionItem by lazy {
		// Null when there are no arguments or no TermsRevisionItem under TERMS_REVISION; onCreate
		// then leaves viewModel.termsRevision unchanged.
		arguments?.let {
			BundleCompat.getParcelable(it, "TERMS_REVISION", TermsRevisionItem::class.java)
		}
	}

	/** WebViewの読み込みエラーが発生したか */
	var hasLoadError = false

	/** Data Binding */
	lateinit var binding: WebViewFooterBinding

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// 戻る操作を何もしないコールバックで受け止める
		activity?.onBackPressedDispatcher?.addCallback(
			this,
			onBackPressed = BackPressedNoOpLambda.instance,
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		termsRevisionItem?.let {
			viewModel.termsRevision = it
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		this.binding = DataBindingUtil.inflate<WebViewFooterBinding>(
			inflater,
			R.layout.fragment_click_and_collect_terms_revision,
			container,
			false,
		).apply {
			lifecycleOwner = this@VelraLixTermsRevisionFragment

			webView.settings.userAgentString = WebUtils.appendUserAgent(activity, webView.settings.userAgentString)
			webView.settings.javaScriptEnabled = true
			webView.webViewClient = TermsRevisionWebViewClient(this@VelraLixTermsRevisionFragment)

			val scrollListener = ScrollCheckListener(this@VelraLixTermsRevisionFragment, 1)
			val drawListener = ViewTreeObserver.OnDrawListener {
				// Example: content that fits without scrolling makes canScrollVertically(1) false
				// on the first draw with a nonzero contentHeight, so the footer is enabled at
				// once. Posting defers the change until after the current draw pass.
				if (!hasLoadError && webView.contentHeight > 0 && !scrollView.canScrollVertically(1)) {
					scrollView.post { footer.isEnabled = true }
				}
			}
			scrollView.observeScrollAndDrawWhileAttached(scrollListener, drawListener)
			// Starts disabled so the footer cannot be clicked before the draw listener sees the
			// end of the content.
			footer.isEnabled = false
			footer.setOnClickListener { viewModel.checkRequiredTerms() }
		}
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// resumeTimers is process-wide and affects every WebView, not only this one.
		binding.webView.resumeTimers()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.uiModels.observe(viewLifecycleOwner, SwitchingObserver(2, TermsRevisionStateHandler(this)))

		viewModel.finishEvents.observe(viewLifecycleOwner, EventObserver(
			TermsRevisionResultHandler(
				fragment = this,
			),
		))
	}
}
