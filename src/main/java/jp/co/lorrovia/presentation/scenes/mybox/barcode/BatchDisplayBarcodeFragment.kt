/*
 * Shows the barcodes for a set of coupons picked together and keeps them current. onCreateView
 * inflates the layout, binds the activity-scoped view model and wires the three buttons. onResume
 * logs one analytics event per passed coupon and then starts the barcode load on that view model.
 * onViewCreated sets up the completion menu, builds the login controller and subscribes a handler
 * to each view model stream. onActivityResult forwards results to the login controller, which
 * onViewCreated must have built first.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import app.payment.PaymentStore
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BatchBarcodeBinding
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.extensions.setOnSafeClickListener
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController2
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.GroupAdapterListObserver
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.presentation.scenes.lid.exauth.ObserverDispatcher
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodItemAdapter
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsBottomSheet
import jp.co.lorrovia.presentation.scenes.mybox.top.CheckableItem
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.triggerEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BatchDisplayBarcodeFragment : BatchDisplayBarcodeFragmentBase() {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the host activity and
     * outlives a recreated fragment view.
     */
    internal val viewModel: BatchDisplayBarcodeViewModel by activityViewModels()

    private val belraRixViewModel: BelraRixLoadingViewModel2 by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BatchBarcodeBinding

    /**
     * Built in onViewCreated and used by onActivityResult, so a result arriving before
     * onViewCreated would hit an uninitialized property.
     */
    lateinit var easyPayDelegator: CalbeZaLoginController2

    /**
     * These four injected dependencies are only passed into the CalbeZaLoginController2
     * constructor in onViewCreated.
     */
    @Inject
    lateinit var auIdLoginFacadeFactory: CalbeZaLoginHandlerFactory

    @Inject
    lateinit var calbeZaModel: CalbeZaViewModelContract

    @Inject
    lateinit var uidLogModel: LogMonitorRepository

    @Inject
    lateinit var easyPayModel: PaymentStore

    /**
     * Set as the recycler view adapter in onCreateView.
     */
    internal val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Its contents come from itemListView through the observer set up in onViewCreated.
     */
    internal val checkedAdapter = Section()
    /**
     * The header is fixed at construction; the items come from barcodeItemsView.
     */
    internal val couponAdapter = Section().apply {
        setHeader(MyBoxBarcodeHeaderItem())
    }
    /**
     * Holds two fixed items that nothing in this class updates.
     */
    internal val infoAdapter = Section().apply {
        add(MyBoxReducedTaxItem())
        add(MyBoxForCrewItem())
    }

    companion object {}

    /**
     * Callers pass an empty string when a name is null, so the event is still sent with an empty
     * coupon_name.
     */
    private fun sendBatchViewEvent(couponName: String) {
        sendFirebaseAnalyticsEvent("mybox_refbatch_view") {
            param("coupon_name", couponName)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 navigates back, but every result, whatever its code, still reaches
        // easyPayDelegator below.
        if (requestCode == 1) {
            view?.let { Navigation.findNavController(it) }?.navigateUp()
        }
        easyPayDelegator.onActivityResult(requestCode, resultCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_batch_display_barcode, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = groupAdapter
        // The interval argument is 4000 ms, from TimeUnit.SECONDS.toMillis(4).
        binding.updateButton.setOnSafeClickListener(TimeUnit.SECONDS.toMillis(4L), BarcodeButtonClickHandler(this))
        // Both buttons use the same listener class and differ only by the index, 0 for primary and
        // 1 for secondary.
        binding.primaryButton.setOnClickListener(BarcodeClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(BarcodeClickListener(this, 1))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        logFirebaseEvent("screen_view", "screen_name", "mybox_coupon_bcd")
        // A missing "MY_BOX_ITEMS" argument yields an empty list, so no coupon events are sent and
        // the load below still runs with no items.
        val checkedItems: List<CheckableItem<*>> =
            arguments?.getParcelableArrayList<CheckableItem<*>>("MY_BOX_ITEMS") ?: emptyList()
        for (item in checkedItems) {
            when (item) {
                is CheckableItem.CheckableMyBoxItem -> {
                    // One item may carry several coupon kinds, and each non-null kind sends its
                    // own event; an item with both an app and a flyer coupon sends two.
                    val myBoxItem = item.item
                    myBoxItem.specialCoupon?.let { sendBatchViewEvent(it.title ?: "") }
                    myBoxItem.appCoupon?.let { sendBatchViewEvent(it.couponName ?: "") }
                    myBoxItem.flyerCoupon?.let { sendBatchViewEvent(it.couponName ?: "") }
                    myBoxItem.trialCoupon?.let { sendBatchViewEvent(it.title ?: "") }
                }
                is CheckableItem.CheckableCampaignCoupon -> sendBatchViewEvent(item.item.name ?: "")
                is CheckableItem.CheckableBelraRix -> sendBatchViewEvent(item.item.coupon.couponName ?: "")
                else -> Unit
            }
        }
        val model = viewModel
        // The loading flag is raised before the launch, and because this runs on every resume, the
        // barcodes are reloaded whenever the screen comes back.
        model.isLoading.value = true
        model.launch(block = LoadBarcodesLambda(checkedItems, model))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback returns true only for action_complete, marking that item as handled; any
        // other id returns false.
        addMenuResourceDefault(R.menu.menu_batch_display_barcode) { itemId: Int ->
            if (itemId == R.id.action_complete) {
                // Opened from the event coupon flow: go back there instead of closing the screen
                if (belraRixViewModel.transitionFlow != null) {
                    triggerEvent(belraRixViewModel.result)
                } else {
                    requireActivity().finish()
                }
                true
            } else {
                false
            }
        }
        // Rebuilt each time the view is created, replacing any controller from an earlier view.
        easyPayDelegator = CalbeZaLoginController2(this, auIdLoginFacadeFactory, calbeZaModel, uidLogModel, easyPayModel)
        // All observers use viewLifecycleOwner, so LiveData drops them when the view is destroyed
        // and a recreated view does not get duplicate subscriptions.
        viewModel.itemListView.observe(viewLifecycleOwner, GroupAdapterListObserver(checkedAdapter, 18))
        viewModel.barcodeItemsView.observe(viewLifecycleOwner, GroupAdapterListObserver(couponAdapter, 19))
        viewModel.buttonEnabledState.observe(viewLifecycleOwner, ObserverDispatcher(6, ButtonEnabledStateHandler(this)))
        viewModel.couponErrorView.observe(viewLifecycleOwner, ObserverDispatcher(7, CouponErrorHandler(this)))
        viewModel.uriEventView.observe(viewLifecycleOwner, EventObserver(UriEventHandler(this)))
        viewModel.primaryActionEventView.observe(viewLifecycleOwner, EventObserver(PrimaryActionEventHandler(this)))
        viewModel.booleanEventView.observe(viewLifecycleOwner, EventObserver(BooleanEventHandler(this)))
        // Unlike the neighbouring event streams, this one goes through PaymentMethodItemAdapter
        // instead of EventObserver.
        viewModel.barcodeEventView.observe(viewLifecycleOwner, PaymentMethodItemAdapter(this, BarcodeEventHandler(this)))
        viewModel.refreshEventView.observe(viewLifecycleOwner, EventObserver(RefreshEventHandler(this)))
        viewModel.secondaryActionEventView.observe(viewLifecycleOwner, EventObserver(SecondaryActionEventHandler(this)))
        viewModel.reloadFlag.observe(viewLifecycleOwner, ObserverDispatcher(8, ReloadFlagHandler(this)))
        viewModel.retryEventView.observe(viewLifecycleOwner, EventObserver(RetryEventHandler(this)))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, EventObserver(ExceptionEventHandler(this)))
        viewModel.uiState.observe(viewLifecycleOwner, ObserverDispatcher(9, UiStateHandler(this)))
        viewModel.refreshAuthEventView.observe(viewLifecycleOwner, EventObserver(RefreshAuthEventHandler(this)))
        viewModel.dPointCardEvent.observe(viewLifecycleOwner, EventObserver(SelectContentLambda(this)))
        viewModel.dPointAppEvent.observe(viewLifecycleOwner, EventObserver(OpenDpointStoreLambda(this)))
        viewModel.dPointConfirmEvent.observe(viewLifecycleOwner, EventObserver(NavigateToDPointConfirmLambda(this)))
        // Results chosen in PaymentMethodsBottomSheet are delivered to PaymentMethodResultHandler
        // for this fragment.
        PaymentMethodsBottomSheet.setResultListener(this, PaymentMethodResultHandler(this))
    }
}
