/*
 * Shows the privacy statement page in a child WebViewFragment, above a footer button for the
 * TRUSTe action. onCreateView inflates the footer binding. onViewCreated then wires the button,
 * adds the web view, listens for the web view's close result and observes the view model's
 * loading, error message and exception LiveData. onTrusteRuleClicked starts the view model request
 * and logs analytics. Its outcome reaches the screen only through those observers, which are all
 * tied to the view lifecycle.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ButtonFooterBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.SwitchingObserver
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.utils.EventObserver

/**
 * プライバシーステートメント画面
 *
 */
class PrivacyStatementFragment : BaseSceneFragment() {

    companion object {}

    // region ViewBinding
    private lateinit var binding: ButtonFooterBinding
    // endregion

    // region ViewModel
    private val viewModel: PrivacyStatementViewModel by viewModels()
    // endregion

    /**
     * 閉じるボタンタップ時のリスナ
     *
     */
    private val closeListener = object : WebViewFragment.ResultCloseListener() {
        // Called when the child web view posts its close result, which is registered under a fixed
        // key in onViewCreated. It records the close as an analytics content selection.
        override fun onClosed() {
            logFirebaseEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                FirebaseAnalytics.Param.ITEM_ID,
                "close"
            )
        }
    }

    /**
     * TRUSTeボタンタップ時の処理
     *
     */
    fun onTrusteRuleClicked() {
        // The request runs as a coroutine in the view model, so both log calls below run at once
        // rather than after the result arrives.
        viewModel.authenticateTruste()
        logFirebaseEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            FirebaseAnalytics.Param.ITEM_ID,
            "truste_rule_btn"
        )
        logScreenEvent("truste_rule_btn_tap")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_privacy_statement,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        // The screen view is logged on every resume, so coming back from another screen or from
        // the background counts as a new view.
        super.onResume()

        // Firebase Analyticsの画面遷移追跡
        logFirebaseEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME,
            "truste_rule"
        )
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, footerButton is resolved on the binding, while the fragment's own
        // members such as childFragmentManager stay reachable.
        with(binding) {

            // TRUSTeボタン
            footerButton.setOnClickListener(DispatchClickListener(this@PrivacyStatementFragment, 11))

            // プライバシーステートメントをWebViewで表示
            childFragmentManager.commit {
                val fragment = WebViewFragment()
                // The page address is fixed here and reaches WebViewFragment only through its
                // arguments bundle, with the app bar and back button turned on.
                fragment.arguments = WebViewFragment.createArguments(
                    url = "https://id.shop.example/pn/agreement/d_privacystate.html",
                    isAppBar = true,
                    isBackButtonEnabled = true
                )
                add(R.id.containerWebView, fragment)
            }
        }

        // WebViewを閉じた通知
        childFragmentManager.setFragmentResultListener(
            "jp.co.lorrovia.presentation.scenes.webview.RESULT_CLOSE",
            viewLifecycleOwner,
            closeListener
        )

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed. A
        // recreated view therefore registers a fresh set without stacking duplicates.
        with(viewModel) {

            // ローディング表示
            loading.observe(
                viewLifecycleOwner,
                SwitchingObserver(29, LoadingStateHandler(this@PrivacyStatementFragment))
            )
            // エラーメッセージ表示
            errorMessage.observe(
                viewLifecycleOwner,
                ReturnTokenHandler(this@PrivacyStatementFragment)
            )
            // 例外発生
            exception.observe(
                viewLifecycleOwner,
                EventObserver(ExceptionHandlerReference(this@PrivacyStatementFragment))
            )
        }
    }
}
