/*
 * Shows the self-pay order history as a paged list and turns taps on it into navigation. The view
 * model belongs to the activity. Pull-to-refresh and reaching the end of the list both call
 * loadPage. The orders observer reads viewModel.page to either replace the list or append a
 * section. One item callback requests a detail load, and the other builds a leave-QR-code event.
 * Observers of receipt and leaveQrCode turn those events into navigation to a web view or the
 * barcode screen.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SelfPayOrderHistoryBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import app.model.PaymentRecord
import app.payment2.SelfPayTradeItem

class SelfPayOrderHistoryFragment : BaseSceneFragment() {

    /**
     * Scoped to the host activity, so page, orders and pending events outlive this fragment's
     * view.
     */
    private val viewModel: SelfPayOrderHistoryViewModel by activityViewModels()
    lateinit var recyclerViewAdapter: SelfPayOrderHistoryAdapter
    /**
     * Lazy, so the activity's nav host is looked up on first use rather than at construction.
     */
    internal val navController: NavController by lazy { Navigation.findNavController(requireActivity(), R.id.navHostFragment) }
    /**
     * Set by the QR-code callback before its event is posted, so the leaveQrCode observer can read
     * the store address.
     */
    internal var selectedItem: PaymentRecord? = null
    /**
     * Chooses the screen_name logged in onResume and is passed on to the barcode screen.
     */
    internal var isFromSelfPay = true

    private lateinit var binding: SelfPayOrderHistoryBinding2

    // =============================================================================================
    // region Lifecycle
    // =============================================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_pay_order_history, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // A null arguments bundle gives true, but a bundle that lacks the key gives false, because
        // getBoolean defaults to false.
        isFromSelfPay = arguments?.getBoolean("ARGS_KEY_IS_FROM_SELFPAY") ?: true
        recyclerViewAdapter = SelfPayOrderHistoryAdapter(
            {
                // Offline taps show a dialog instead, and items without a tradeId are ignored.
                if (DeviceUtils.isNetworkAvailable(requireContext())) {
                    it.tradeId?.let { tradeId ->
                        viewModel.loadItemDetail(tradeId)
                    }
                } else {
                    showSimpleDialog()
                }
            },
            {
                selectedItem = it
                // A missing transactionId or gatewayCode throws inside this try, so no event is
                // posted and the exception goes to PushModuleHelper.postError with
                // viewModel.error.
                try {
                    viewModel.leaveQrCode.value = Event(
                        SelfPayTradeItem(
                        it.tradeId.toString(),
                        it.transactionId ?: throw IllegalStateException(),
                        it.gatewayCode ?: throw IllegalStateException()
                    ))
                } catch (e: Exception) {
                    PushModuleHelper.postError(e, viewModel.error)
                }
            },
            viewModel
        )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recyclerViewAdapter
            // The listener is given the same LinearLayoutManager that was set just above.
            addOnScrollListener(InfiniteScrollListener(layoutManager as LinearLayoutManager))
        }

        // プルダウン更新
        binding.refreshLayout.setOnRefreshListener {
            // Requesting page 1 makes the orders observer replace the list instead of appending to
            // it.
            viewModel.loadPage(1)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEventWithBuilder("screen_view") {
            param("screen_name", if (isFromSelfPay) "selfpay_history" else "settings_selfpay_history")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().invalidateOptionsMenu()
        // Observers use viewLifecycleOwner so they detach with the view, while the activity-scoped
        // view model lives on.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { handleError(it) })
        viewModel.orders.observe(viewLifecycleOwner, Observer { orders ->
            run {
                run {
                    // Relies on viewModel.page matching the page whose orders just arrived: page 1
                    // replaces the list and scrolls to the top, and page 3 is appended as a new
                    // section.
                    if (viewModel.page == 1) {
                        recyclerViewAdapter.submitList(orders)
                        binding.recyclerView.scrollToPosition(0)
                    }
                    else {
                        recyclerViewAdapter.addSection(orders)
                    }
                    // Stops the refresh spinner after every load, including infinite-scroll pages.
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })
        viewModel.receipt.observe(viewLifecycleOwner, EventObserver {
            // The receipt opens in a web view that sends the receipt's auth token as a header and
            // has pull-to-refresh disabled.
            navController.navigate(R.id.action_settingsSelfPayFragment_to_receiptFragment, WebViewFragment.createArguments(
                url = it.url,
                title = getString(R.string.self_pay_order_history_toolbar_title),
                disablePullToRefresh = true,
                headerAuthToken = it.authToken
            ))
        })
        viewModel.leaveQrCode.observe(viewLifecycleOwner, EventObserver {
            navController.navigate(R.id.action_orderHistory_to_memberBarcode, bundleOf(
                "ARG_KEY_LEAVE_QR_CODE_DATA" to it,
                "ARGS_KEY_IS_FROM_ORDER_HISTORY" to true,
                // 店舗名 (履歴の SHOP_NAME は storeAddress に入っている)
                "ARG_KEY_LEAVE_SHOP_NAME" to selectedItem?.storeAddress,
                "ARGS_KEY_IS_FROM_SELFPAY" to isFromSelfPay
            ),
                navOptions {
                    // Only the exit animation is overridden; the others keep their defaults.
                    anim {
                        exit = R.anim.nav_default_pop_exit_anim
                    }
                }
            )
        })

        // Runs each time the view is created, so coming back to this screen reloads from page 1.
        viewModel.loadPage(1)
    }
    // =============================================================================================
    // endregion Lifecycle
    // =============================================================================================

    private inner class InfiniteScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(layoutManager) {
        override fun loadMore() {
            // Requests the page after the current one, e.g. page 2 while page 1 is shown.
            viewModel.loadPage(viewModel.page + 1)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
