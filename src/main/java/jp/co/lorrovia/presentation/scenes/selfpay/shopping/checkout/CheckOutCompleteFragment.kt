/*
 * Shows the payment-complete screen. onCreateView inflates the layout, requires a PaymentResult
 * argument and stores it in the activity-scoped CheckOutCompleteViewModel, then wires two click
 * handlers and a receipt observer. The receipt button launches fetchReceipt in the view model's
 * scope and posts the session to receiptLiveData. The observer, tied to viewLifecycleOwner, turns
 * each posted event into navigation to a receipt WebView. Tapping the container opens the leave-QR
 * screen with the same PaymentResult and a shop name. Because every handler reads leaveQRCodeData
 * from the view model, it must be assigned before they run.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ButtonLinerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.PaymentResult

/**
 * 決済完了画面用
 */
class CheckOutCompleteFragment : BaseSceneFragment() {

    /**
     * ViewModel（Activityスコープ）
     */
    private val viewModel by activityViewModels<CheckOutCompleteViewModel>()

    /**
     * DataBinding対応
     */
    private lateinit var binding: ButtonLinerBinding

    /**
     * Resolved lazily on first use, which happens only inside click or observer callbacks after
     * binding is assigned; touching it earlier would throw on the uninitialised lateinit binding.
     */
    private val navController: NavController by lazy {
        binding.root.findNavController()
    }

    // region Lifecycle event

    /**
     * 画面遷移時
     */
    override fun onResume() {
        super.onResume()

        // Logged on every resume, not just on first display, using the shared ScreenViewParams
        // block.
        logFirebaseEventWithBuilder("screen_view", ScreenViewParams)
    }

    /**
     * ライフサイクル：初期生成時
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 決済完了画面のレイアウトをバインドし、このフラグメント上のライフサイクル状態として参照、監視
        binding = DataBindingUtil.inflate<ButtonLinerBinding>(
            inflater,
            R.layout.fragment_check_out_complete,
            container,
            false
        ).apply { lifecycleOwner = this@CheckOutCompleteFragment }

        // Argument存在チェック
        arguments?.apply {

            // QRコードデータ取得
            val leaveQRCodeData = getSerializable("ARG_KEY_LEAVE_QR_CODE_DATA") as? PaymentResult
                ?: throw IllegalArgumentException("\u5b9f\u88c5\u8aa4\u308a\u3002\u5fc5\u9808arguments\u304c\u306a\u3044")

            // View Model処理プロパティセット
            viewModel.leaveQRCodeData = leaveQRCodeData

            // TopBarメニュー制御を再描画させる(初期表示時)
            requireActivity().invalidateOptionsMenu()

            // ボタン押下時、レシート情報を取得
            binding.button.setOnClickListener {
                logFirebaseEventWithBuilder("select_content") {
                    param("screen_name", "selfpay_done")
                }
                // The order id for the receipt request comes from the stored result's status and
                // is read when the button is tapped, not when the view is built.
                val orderId = viewModel.leaveQRCodeData.status.toLong()
                // Runs in the view model's Main-dispatched scope, so the request outlives this
                // view and stops only when the view model is cleared.
                viewModel.launch {
                    try {
                        viewModel.receiptLiveData.value =
                            Event(viewModel.repository.fetchReceipt(orderId))
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still ends when the view
                        // model's job is cancelled; every other exception is swallowed.
                        throw e
                    } catch (e: Exception) {
                        // A failed receipt request leaves the screen as it is.
                    }
                }
            }

            // レシート用WebView表示ライブデータ
            viewModel.receiptLiveData.observe(viewLifecycleOwner, EventObserver { session ->
                val bundle = WebViewFragment.createArguments(
                    url = session.url,
                    title = getString(R.string.self_pay_order_history_toolbar_title),
                    disablePullToRefresh = true,
                    headerAuthToken = session.authToken
                )
                // The WebView receives the session's URL and its auth token as a header argument,
                // with pull-to-refresh disabled.
                navController.navigate(
                    R.id.action_CheckOutCompleteFragment_to_selfPayReceiptWebViewFragment,
                    bundle
                )
            })

            // タップ時、退店QRコード画面へ遷移
            binding.container.setOnClickListener {
                // If the argument bundle has no shop name, the default leave-QR title string is
                // used.
                val shopName = arguments?.getString(
                    "ARG_KEY_LEAVE_SHOP_NAME",
                    getString(R.string.selfpay_checkout_leave_qr_title)
                )

                // The PaymentResult is taken from the view model, so the leave-QR screen gets the
                // same object stored in onCreateView.
                val bundle = bundleOf(
                    "ARG_KEY_LEAVE_QR_CODE_DATA" to viewModel.leaveQRCodeData,
                    "ARG_KEY_LEAVE_SHOP_NAME" to shopName
                )

                navController.navigate(
                    R.id.action_CheckOutCompleteFragment_to_selfPayLeaveQrCodeFragment,
                    bundle
                )
            }

            // 登録済みかつコードが有効でない場合のみ表示
            binding.container.visibility =
                if (viewModel.repository.isRegistered(viewModel.leaveQRCodeData.transactionId) &&
                    viewModel.repository.isTradeExpired(viewModel.leaveQRCodeData.receiptCode)
                ) {
                    View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, so the container keeps its space in the layout
                    // when hidden.
                    View.INVISIBLE
                }
            // isRegistered is queried a second time here rather than reusing the result above; for
            // an unregistered transaction the repository cache is cleared.
            if (!viewModel.repository.isRegistered(viewModel.leaveQRCodeData.transactionId)) {
                viewModel.repository.clearCache()
            }

        } ?: throw IllegalArgumentException("\u5b9f\u88c5\u8aa4\u308a\u3002\u5fc5\u9808arguments\u304c\u306a\u3044")

        // Reached only when arguments exist, because the elvis branch throws otherwise.
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        enableBackKeyHandling()
    }

    companion object
}
