/*
 * Builds the cart confirmation screen as one RecyclerView. Its fixed stack of Groupie sections is
 * filled from LiveData on an activity-scoped view model, and the model's one-shot events become
 * dialogs, navigation, analytics and payment steps. The confirm button item calls confirmPayment,
 * which either loads the terms revision or triggers the terms dialog. Results from the terms
 * fragments and the pre-payment notice dialog come back through listeners registered in
 * onViewCreated, and an OK from that notice starts the purchase. Payment results go through
 * handleError, which either resubmits the group's order or waits for confirmation.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import clickcollect.PaymentResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.data.scenes.velralix.storage.CallbackObserver
import jp.co.lorrovia.databinding.RecyclerViewBinding6
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.velralix.termsofservice.VelraLixTermsOfServiceFragment
import jp.co.lorrovia.presentation.scenes.velralix.termsrevision.VelraLixTermsRevisionFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.trigger
import kotlinx.coroutines.launch
import listeners.CartConfirmationDialogTarget

/**
 * Hilt injects into this fragment, so the view model below can come from the host activity's
 * Hilt-aware factory.
 */
@AndroidEntryPoint
class VelraLixCartConfirmationFragment : CartConfirmationFragmentBase(), CartConfirmationDialogTarget {

    /**
     * Scoped to the host activity rather than this fragment, so its state survives this fragment's
     * view being destroyed and is shared with other fragments of the same activity that ask for
     * it.
     */
    val viewModel: VelraLixCartConfirmationViewModel by activityViewModels()

    private lateinit var binding: RecyclerViewBinding6

    /**
     * Null before onCreateView returns a view and after the view is destroyed, so callers use safe
     * calls and navigation is then silently skipped.
     */
    val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    /**
     * ナビゲートバック
     */
    fun navigateBack() {
        // Stores a copy of the current summary with collectHour and phoneNumber cleared before
        // leaving; if the summary is null nothing is reset, but the screen still navigates up.
        viewModel.cartSummary.value?.let {
            viewModel.cartModel.setCartState(it.copy(collectHour = null, phoneNumber = null))
        }
        navController?.navigateUp()
    }

    /**
     * Only the header and confirm sections get items at construction; the seven sections in
     * between start empty and are filled by the observers in onViewCreated.
     */
    private val headerSection = Section(CartConfirmationHeaderItem())
    private val primarySection = Section()
    private val secondarySection = Section()
    private val tertiarySection = Section()
    private val quaternarySection = Section()
    private val quinarySection = Section()
    private val senarySection = Section()
    private val septenarySection = Section()
    private val confirmSection = Section(
        VelraLixConfirmButtonItem(::confirmPayment)
    )

    /**
     * The add order is the on-screen order: header, five view-model lists, stock check, alcohol
     * warning, then the confirm button. The adapter is a field, so it and its sections outlive a
     * recreated view and are reattached in onViewCreated.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(primarySection)
        add(secondarySection)
        add(tertiarySection)
        add(quaternarySection)
        add(quinarySection)
        add(senarySection)
        add(septenarySection)
        add(confirmSection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerViewBinding6>(inflater, R.layout.fragment_click_and_collect_cart_confirmation, container, false).apply {
            // Tying the binding to the view lifecycle rather than the fragment stops binding
            // updates once the view is gone.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // The title is put into the name with String.format, so a null reserve or title yields
            // the screen name ending in "null".
            param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_cart_confirm_%s".format(viewModel.currentReserve?.title))
        }
        // Registered against the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.purchaseInfoView.observe(viewLifecycleOwner, PurchaseInfoObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = groupAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration2(
                view.context,
                resources.getDimensionPixelOffset(R.dimen.click_and_collect_products_divider_margin_start),
                22
            )
        )

        // The callback returns true only for the help item, reporting it handled; any other item
        // returns false.
        addMenuResourceDefault(this, R.menu.menu_click_and_collect_cart_confirmation) {
            when (it) {
                R.id.menu_item_click_and_collect_cart_help -> {
                    logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { HelpIconAnalyticsLambda(this) })
                    // Without a network the help page is not opened and a simple dialog is shown
                    // instead.
                    if (DeviceUtils.isNetworkAvailable(requireContext())) {
                        val bundle = WebViewFragment.createArguments(
                            EXTERNAL_URL_HELP,
                            title = getString(R.string.click_and_collect_cart_menu_help)
                        )
                        // Passes this fragment's own destination id together with the action id
                        // leading to the web view.
                        navigateTo(
                            fragment = this@VelraLixCartConfirmationFragment,
                            navController = navController,
                            fragmentActionId = R.id.velraLixCartConfirmationFragment,
                            transitionActionId = R.id.action_velraLixCartConfirmationFragment_to_webViewFragment,
                            bundle = bundle
                        )
                    } else {
                        showSimpleDialog()
                    }
                    true
                }
                else -> false
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ExceptionHandlerReference(this)))
        viewModel.reserveErrorEvent.observe(viewLifecycleOwner, EventObserver(HandlePaymentErrorReference(this)))
        viewModel.errorWithMessageEvent.observe(viewLifecycleOwner, EventObserver(ShowStockErrorDialogLambda(this)))
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver(HandleStockUpdateErrorReference(this)))
        // The same loading function is reused by updateLoadingState to reapply the current flag on
        // demand.
        viewModel.loading.observe(
            viewLifecycleOwner, CallbackObserver(8, LoadingObserverFunction(this))
        )
        with(viewLifecycleOwner) {
            // Each list LiveData replaces the contents of exactly one section, so section order,
            // not emission order, decides placement.
            viewModel.basketItemsView.observe(this, GroupAdapterListObserver(primarySection, 0))
            viewModel.priceSummaryView.observe(this, GroupAdapterListObserver(secondarySection, 1))
            viewModel.pointCardView.observe(this, GroupAdapterListObserver(tertiarySection, 2))
            viewModel.storeView.observe(this, GroupAdapterListObserver(quaternarySection, 3))
            viewModel.confirmationView.observe(this, GroupAdapterListObserver(quinarySection, 4))
            // The value is cast to Collection<Group> without element checks; a value that is not a
            // collection fails here with a ClassCastException.
            viewModel.stockCheckView.observe(
                this, CallbackObserver(9) {
                    @Suppress("UNCHECKED_CAST")
                    CollectionUpdateReference(senarySection)(it as Collection<Group>)
                }
            )
            viewModel.alcoholWarningView.observe(
                this,
                CallbackObserver(10) {
                    @Suppress("UNCHECKED_CAST")
                    CollectionUpdateFunction(septenarySection)(it as Collection<Group>)
                },
            )

            viewModel.purchaseInfoEvent.observe(this, EventObserver(PurchaseInfoHandler(this@VelraLixCartConfirmationFragment)))
            viewModel.navigateEvent.observe(this, EventObserver(OpenTermsLinkHandler(this@VelraLixCartConfirmationFragment)))
            viewModel.dialogEvent.observe(this, EventObserver(NavigateToTermsOfServiceHandler(this@VelraLixCartConfirmationFragment)))
            viewModel.termsRevision.observe(this, EventObserver(NavigateToTermsRevisionHandler(this@VelraLixCartConfirmationFragment)))
            viewModel.purchaseEvent.observe(this, EventObserver(CLOSE(this@VelraLixCartConfirmationFragment)))
            // reserveEvent is triggered by confirmPayment, so every confirm tap reaches this
            // observer before the reservable check runs.
            viewModel.reserveEvent.observe(this, EventObserver(SELECT_CONTENT(this@VelraLixCartConfirmationFragment)))
            viewModel.shopCodeEvent.observe(this, EventObserver(ShopCodeAnalyticsLambda(this@VelraLixCartConfirmationFragment)))

            viewModel.unitEvent.observe(
                this,
                EventObserver(AlcoholNoticeDialogLambda(this@VelraLixCartConfirmationFragment))
            )
            viewModel.finish.observe(
                this,
                EventObserver(PrePaymentNoticeDialogLambda(this@VelraLixCartConfirmationFragment))
            )
            viewModel.reservation.observe(
                this,
                EventObserver(StartPaymentStandbyLambda(this@VelraLixCartConfirmationFragment))
            )
        }

        // Both terms screens report back through these listeners, which are registered again on
        // each new view.
        VelraLixTermsOfServiceFragment.listenForTermsResult(
            this@VelraLixCartConfirmationFragment,
            LoadingVisibilityHandler(this@VelraLixCartConfirmationFragment)
        )
        VelraLixTermsRevisionFragment.setResultListener(
            this@VelraLixCartConfirmationFragment,
            ProgressVisibilityHandler(this@VelraLixCartConfirmationFragment)
        )
        // Listens on the child fragment manager with a literal request key, so the notice dialog
        // has to be shown as a child of this fragment and send its result under that same key.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_PRE_PAYMENT_NOTICE_DIALOG",
            viewLifecycleOwner
        ) { _, result ->
            // The notice dialog's confirm button starts the purchase.
            if (result.getBoolean(PrePaymentNoticeDialogFragment.RESULT_OK)) {
                viewModel.purchase()
            }
        }
    }

    // ClickListener type 12: the positive button of the stock update error dialog.
    override fun onAlertDialogPositiveButtonClick() = navigateBack()

    // ResultClickListener type 2: the positive button of the payment and stock error dialogs.
    override fun handlePaymentResult(result: PaymentResult) = handleError(result, this)

    /**
     * Closes the screen together with its activity.
     */
    fun close() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    /**
     * Shows or hides the progress according to the view model's current loading flag.
     */
    fun updateLoadingState() {
        // Passes the current value, which may be null if loading was never set.
        LoadingObserverFunction(this).invoke(viewModel.loading.value)
    }

    fun handleException(throwable: Throwable) {
        handleError(throwable)
    }

    private fun confirmPayment() {
        viewModel.apply {
            reserveEvent.trigger()
            // A reservable reserve model loads the terms revision in the view model's coroutine
            // scope, so the load is not cancelled with this view. Otherwise dialogEvent is
            // triggered, which the observer maps to the terms-of-service screen.
            if (reserveModel.isReservable) {
                viewModelScope.launch {
                    loadTermsRevision()
                }
            } else {
                dialogEvent.trigger()
            }
        }
    }

    companion object {
        private const val EXTERNAL_URL_HELP: String = "https://www.shop.example/app/app-info/lso.html#step2"

        // Waits for confirmation or resubmits the order of the group, depending on the error type.
        @JvmStatic
        fun handleError(error: PaymentResult, fragment: VelraLixCartConfirmationFragment) {
            // OutOfStock and Rejected resubmit the order for the GROUP_ID argument; if the
            // arguments or that key are missing, nothing happens. The seven listed types instead
            // call confirmWait, whose completion handler runs once the returned job finishes or is
            // cancelled. Any other result is ignored.
            when (error) {
                is PaymentResult.OutOfStock, is PaymentResult.Rejected -> {
                    fragment.arguments?.getString("GROUP_ID")
                        ?.let {
                            fragment.viewModel.submitOrder(it)
                        }
                }
                is PaymentResult.Limited, is PaymentResult.Unauthorized, is PaymentResult.Conflict, is PaymentResult.Success,
                is PaymentResult.Refused, is PaymentResult.Failed, is PaymentResult.Refunded -> {
                    fragment.viewModel.confirmWait()
                        .invokeOnCompletion(ErrorNavigateToTopLambda(fragment))
                }
                else -> Unit
            }
        }
    }

}
