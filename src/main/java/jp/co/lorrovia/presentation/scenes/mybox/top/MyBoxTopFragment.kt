/*
 * Runs the MyBox top screen by binding a list to an activity-scoped view model and turning that
 * model's events into navigation, dialogs, snackbars and list changes. onCreateView builds the
 * binding, the list adapter and the swipe handling. onViewCreated then creates the login
 * controller and registers the observers and fragment result listeners. onResume and the refresh
 * events reload the items. Results from other screens come back through the fragment result
 * listeners and onActivityResult, which mostly reload the items or refresh the notice state. The
 * adapter and the view model outlive a single view, while the binding and the controller are
 * replaced each time a view is created.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import app.payment.PaymentStore
import javax.inject.Inject
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxTopBinding2
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController2
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodItemAdapter
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsBottomSheet
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxDividerDecoration
import jp.co.lorrovia.presentation.scenes.showOfflineDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

/**
 * Hilt injects the dependencies into the fields below before the fragment's own lifecycle code
 * runs, so they can be used from onViewCreated onward.
 */
@AndroidEntryPoint
class MyBoxTopFragment :
    MyBoxTopFragmentBase() {
    /**
     * Passed, with the three injected values below, into the login controller built in
     * onViewCreated; this fragment does not call it directly.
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
     * Assigned in onViewCreated, so onActivityResult and the toggle observers can only use it
     * after the view exists.
     */
    internal lateinit var easyPayDelegator: CalbeZaLoginController2
    /**
     * Reassigned on every onCreateView; the observers read layoutContent and refreshLayout through
     * it.
     */
    internal lateinit var binding: MyBoxTopBinding2
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * the same instances and state.
     */
    internal val viewModel: MyBoxTopViewModel by activityViewModels()
    internal val reducedTaxRateViewModel: ReducedTaxRateViewModel by activityViewModels()
    /**
     * Built once per fragment instance, so it keeps its groups when the view is recreated, and it
     * is attached to each new RecyclerView.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * The same callback instance is attached to the ItemTouchHelper and cleared by the reload
     * observer, so both act on one swipe state.
     */
    internal lateinit var swipeCallback: MyBoxItemSwipeBehavior

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle owner so that its data-bound expressions stop
        // updating once the view is destroyed.
        binding = MyBoxTopBinding2.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.recyclerView.adapter = adapter
            // With no item animator, the diffed updates from adapter.update redraw rows in place
            // without change animations.
            it.recyclerView.itemAnimator = null
            it.recyclerView.addItemDecoration(MyBoxDividerDecoration(requireContext()))
            it.refreshLayout.setColorSchemeResources(R.color.lawsonBlue)
            // A row can be swiped no further than the width given by the dimension resource, and
            // swipes act on rows of the shared adapter.
            swipeCallback = MyBoxItemSwipeBehavior(
                maxSwipeDistance = resources.getDimension(R.dimen.my_box_item_swipe_width),
                targetAdapter = adapter,
            )
            val touchHelper = ItemTouchHelper(swipeCallback)
            touchHelper.attachToRecyclerView(it.recyclerView)
        }
        // Starts each new view with the member card disabled; the pointInfoLoaded observer later
        // sets it to true or false.
        viewModel.isMemberCardEnabled.value = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including returns from other screens, and not
        // only on first creation.
        logFirebaseEvent("screen_view", "screen_name", "mybox_top")
        // Reloads on each resume in the same order as the refresh event: first the items, then the
        // refresh state.
        viewModel.loadTopItems()
        viewModel.loadRefreshState(true)
        viewModel.updateState(false)

        // The snackbar event is triggered only when no notice is pending, so a hint does not
        // appear alongside a notice screen.
        if (viewModel.noticeState.value == MyBoxTopEvent.NOTHING) {
            viewModel.snackbarEvent.triggerEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda returns true only for the support item, marking it as handled; any other menu
        // id returns false and is left to other handlers.
        addMenuResourceDefault(R.menu.menu_my_box) { menuItemId ->
            when (menuItemId) {
                R.id.menu_item_my_box_support -> {
                    // The help tap is logged as SELECT_CONTENT with the item id help_icon before
                    // the connection check, so it is logged even when offline.
                    logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) {
                        putString(FirebaseAnalytics.Param.ITEM_ID, "help_icon")
                    }
                    // Opens the help page in the in-app web view only while a network connection
                    // exists; otherwise it shows the offline dialog.
                    if (DeviceUtils.isConnected(requireContext())) {
                        WebViewActivity.startWithTitle(
                            requireActivity(),
                            url = "https://www.store.example/app/app-info/mybox.html",
                            title = getString(R.string.coupon_menu_help),
                        )
                    } else {
                        showOfflineDialog()
                    }
                    true
                }
                else -> false
            }
        }
        // The controller must exist before the toggleGuard and calbeZaToggle observers below can
        // call into it.
        easyPayDelegator = CalbeZaLoginController2(
            this,
            auIdLoginFacadeFactory,
            calbeZaModel,
            uidLogModel,
            easyPayModel
        )
        // The checked coupons go to the batch barcode screen; a notice state opens its screen
        // (the tutorial, the deletion notice, the reduced tax rate notice); the member card row
        // opens the member card settings.
        viewModel.selectedItems.observe(viewLifecycleOwner, EventObserver(BatchBarcodeNavigationLambda(this)))
        // Uses a plain observer instead of EventObserver, so the notice state is handled again
        // each time it is delivered, for example when the view is recreated.
        viewModel.distinctNoticeState.observe(viewLifecycleOwner, MyBoxTopEventLambda(this)::invoke)
        viewModel._memberCardEvent.observe(viewLifecycleOwner, EventObserver(MemberCardSettingsLambda(this)))
        viewModel.selectMode.observe(viewLifecycleOwner, EventObserver {
            triggerNavDirections(MyBoxTopFragmentDirections.toCoupon(it))
        })
        // Sections without a group are dropped before the update: three sections with one null
        // group give the adapter two groups.
        viewModel.sections.observe(viewLifecycleOwner) { sections ->
            adapter.update(sections.mapNotNull { it.group })
        }
        // Reports that the card count limit was reached with a plain message dialog; no data from
        // the event is used.
        viewModel.limitErrorEventAlias.observe(viewLifecycleOwner, EventObserver {
            showSimpleDialog(message = getString(R.string.my_box_card_max_count_error_hint))
        })
        viewModel._pointCardOneEvent.observe(viewLifecycleOwner, EventObserver(SelectContentLambda(this)::invoke))
        viewModel.dPointStoreEvent.observe(viewLifecycleOwner, EventObserver {
            it.navigate(requireContext())
        })
        // Opens card registration with the seven-digit content type and the number carried by the
        // event.
        viewModel.pointCardTwoEventAlias.observe(viewLifecycleOwner, EventObserver {
            triggerNavDirections(MyBoxTopFragmentDirections.showRegisterDPointCard(
                DPointCardBarcodeSheetDialogFragment.CONTENT_TYPE_DPOINT_7DIGIT_CARD,
                it.number
            ))
        })
        // Only the positive button acts, checking whether the same coupon was already used; cancel
        // just closes the dialog.
        viewModel.dialogEventAlias.observe(viewLifecycleOwner, EventObserver {
            showSimpleDialog(
                message = getString(
                    R.string.my_box_usage_confirmation_dialog_message,
                    it.activationNameCode
                ),
                title = getString(R.string.my_box_usage_confirmation_dialog_title),
                positiveButton = R.string.common_ok,
                negativeButton = R.string.common_cancel,
                positiveListener = { _, _ ->
                    viewModel.checkAlreadyUsedCoupon(it)
                }
            )
        })
        // Shows the barcode dialog for the selected coupon. When it closes, a second barcode
        // dialog is chosen by coupon type and shown under the same tag.
        viewModel.selectedItemsAlias.observe(viewLifecycleOwner, EventObserver {
            BarcodeDisplayDialogFragment.forCouponItem(it).apply {
                doOnBarcodeClosed {
                    childFragmentManager.apply {
                        // Both dialogs share one tag, so the second is shown only when no dialog
                        // with that tag is still showing, which keeps two barcode dialogs from
                        // stacking.
                        if (isFragmentShowing(BarcodeDisplayDialogFragment.TAG)) return@apply
                        show(
                            when (it.couponType) {
                                "AUP" -> {
                                    BarcodeCalbezaDialogFragment.forStrings(
                                        it.couponBarCode,
                                        it.couponAccesmentCode,
                                        it.couponRemovableDate,
                                        R.string.my_barcode_number_information,
                                        R.string.my_barcode_number_information_message,
                                        mapOf(BarcodeFormat.CODE_128 to SIZE_CODE_128),
                                        false,
                                        false
                                    )
                                }
                                else -> {
                                    BarcodeForCouponDialogFragment.forString(
                                        it.couponBarCode,
                                        it.couponRemovableDate
                                    )
                                }
                            }, BarcodeDisplayDialogFragment.TAG
                        )
                    }
                }
                // The safe cast means the push message is passed on only when the host is a
                // MyBoxTopActivity; otherwise it is dropped.
                doOnPushMessage {
                    (requireActivity() as? MyBoxTopActivity)?.onPushMessageDialogClosed(it)
                }
            }.show(childFragmentManager, BarcodeDisplayDialogFragment.TAG)
        })
        // The event value is padded to two digits, so 5 becomes "05" and 12 stays "12". The
        // tutorial is marked finished when the snackbar is shown, not when it is dismissed.
        viewModel.tutorialEventAlias.observe(viewLifecycleOwner, EventObserver {
            Snackbar.with(requireActivity())
                .applySetStyle(Snackbar.SNACKBAR_STYLE_CUSTOM_SPECIAL_LAYOUT)
                .applyType(SnackbarType.ADD)
                .animation(true)
                .eventListener(object : EventListener() {
                    override fun onShow(snackbar: Snackbar?) {
                        (snackbar as? CustomSnackbar)?.colorAdjustTextViewLabel()
                        setTutorialFinished()
                    }
                })
                .swipeToDismiss(true)
                .text(String.format("%02d", it))
                .textLabel(getString(R.string.mybox_tutorial_snackbar_text))
                .actionLabel(R.string.my_box_mode_delete_snackbar_close)
                .duration(Snackbar.SNACKBAR_DURATION_EXTRA_LONG)
                .show(binding.layoutContent)
        })
        // Clears any open swipe on the shared callback before reloading, so the reload starts with
        // no row in a swiped state.
        viewModel.reloadEventAlias.observe(viewLifecycleOwner, EventObserver {
            swipeCallback.clearSwipe()
            viewModel.loadTopItems()
        })
        // A plain observer, so this runs on each delivery; the launcher is built for any notice
        // state other than NOTHING, using the notice's card number when a notice exists.
        viewModel.myBoxNoticeState.observe(viewLifecycleOwner) {
            val myBoxNotice = it.myBoxNotice

            if (it.noticeState != MyBoxTopEvent.NOTHING) {
                DPointCardRegistrationDialogFragmentLauncher(
                    fragmentManager = childFragmentManager,
                    fragmentResultKey = BaseSceneFragment.REQUEST_DPOINT_CARD_REGISTER,
                    cardNumber = myBoxNotice?.dPoint7Number ?: "",
                )
            }
            // Each notice screen receives a callback that re-reads the notice state when it is
            // done. The Nothing state shows no screen.
            myBoxNotice?.let { myBoxNotice ->
                when (myBoxNotice.currentState) {
                    MyBoxNotice.State.RequiredDelete -> {
                        MyBoxTopDeletionNoticeReviewDialogFragment.show(
                            childFragmentManager,
                            myBoxNotice,
                        ) { viewModel.updateNoticeState() }
                    }
                    MyBoxNotice.State.RequiredCheck -> {
                        MyBoxTopDeletionNoticeFragment.show(
                            childFragmentManager,
                            myBoxNotice
                        ) { viewModel.updateNoticeState() }
                    }
                    MyBoxNotice.State.Nothing -> {
                    }
                }
            }
        }
        // Maps each hint to its own UI. Most show a long snackbar, one opens a guide dialog and
        // one starts tutorial deletion; any hint not listed does nothing.
        viewModel.snackbarEventAlias.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                MyBoxHint.AUTO_PAY_SETTING ->
                    Snackbar.make(
                        binding.layoutContent, getString(R.string.mybox_snackbar_set_autopay),
                        Snackbar.LENGTH_LONG
                    ).show()
                MyBoxHint.DPOINT_SCHEME -> {
                    Snackbar.make(
                        binding.layoutContent,
                        getString(R.string.my_box_card_dposcheme_hint),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                // This snackbar carries an Open action that navigates to the card menu from the
                // home graph's directions.
                MyBoxHint.DPOINT_SEVEN_NUMBER -> {
                    Snackbar.make(
                        binding.layoutContent,
                        getString(R.string.dpoint_registeration_cancel_snackbar),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        setAction(R.string.open) {
                            triggerNavDirections(HomeFragmentDirections.showDPointCardMenu())
                        }
                    }.show()
                }
                MyBoxHint.DPOINT_DEFAULT_IMAGE -> {
                    DPointDefaultImageGuideDialogFragment().show(
                        childFragmentManager,
                        "DPointDefaultImageGuideDialogFragment"
                    )
                }
                MyBoxHint.DPOINT_NOT_SCHEME -> {
                    Snackbar.make(
                        binding.layoutContent,
                        getString(R.string.my_box_card_dposcheme_not_hint),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                // The positive button only closes the dialog. The negative button opens the card
                // ID page in the web view and then closes the dialog.
                MyBoxHint.DPOINT_MAKECARD -> {
                    showSimpleDialog(
                        message = getString(R.string.dpoint_tutorial_dialog_message),
                        title = getString(R.string.dpoint_tutorial_dialog_title),
                        positiveButton = R.string.my_box_close,
                        positiveListener = { dialog: DialogInterface, _ ->
                            dialog.dismiss()
                        },
                        negativeButton = R.string.dpoint_web_link,
                        negativeListener = { dialog: DialogInterface, _ ->
                            WebViewActivity.startWithTitle(
                                requireActivity(),
                                getString(R.string.dpoint_id_url_all),
                                getString(R.string.dpoint_id_url_title)
                            )
                            dialog.dismiss()
                        }
                    )
                }
                MyBoxHint.RELOAD_DELETE -> {
                    viewModel.deleteTutorial()
                }
                // Requires the host activity to be a CommonActivity, because the cast is unchecked
                // here, unlike the safe cast used for push messages above.
                MyBoxHint.NOTIFICATION_GUIDE -> {
                    PushModuleHelper.validatePushModuleActivity(
                        (requireActivity() as CommonActivity).activityResultLauncher,
                        (requireActivity() as CommonActivity).helpViewModelOwner
                    )
                }
                MyBoxHint.FINISHED_DELIVERY_ORDER -> {
                    Snackbar.make(
                        binding.layoutContent,
                        getString(R.string.my_box_finished_delivery_order_hint),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                else -> {
                }
            }
        })

        // The pull-to-refresh spinner mirrors the loading flag, so it spins whenever any load is
        // running, not only after a pull.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.refreshLayout.isRefreshing = isLoading
        }

        // Swaps in the member card setting item when point info loaded and the error item when it
        // did not, and sets the enabled flag to match.
        viewModel.pointInfoLoaded.observe(viewLifecycleOwner) {
            if (it) {
                val content = MyBoxTopMemberCardSetting(viewModel)
                adapter.update(content)
                this.viewModel.isMemberCardEnabled.value = true
            } else {
                val content = MyBoxTopMemberCardSettingError(view, viewModel)
                adapter.update(content)
                this.viewModel.isMemberCardEnabled.value = false
            }
        }
        viewModel.uriEventAlias.observe(viewLifecycleOwner, EventObserver {
            WebViewActivity.startWithTitle(
                requireActivity(),
                getString(R.string.dpoint_id_url_optout),
                getString(R.string.dpoint_id_url_title)
            )
        })
        // When enabled, four item types are shown and five hidden. When disabled, all nine types
        // are hidden, including the setting and error items.
        viewModel.isMemberCardEnabledAlias.observe(viewLifecycleOwner) {
            if (it) {
                adapter.show(MyBoxTopAuthQRButtonRenewal::class.java)
                adapter.show(MyBoxTopDPointBar::class.java)
                adapter.show(MyBoxTopBarcodeItem::class.java)
                adapter.show(MyBoxTopDPointPlusButton::class.java)
                adapter.hide(MyBoxTopAuthQRButton::class.java)
                adapter.hide(MyBoxTopAuthQRButtonDisabled::class.java)
                adapter.hide(MyBoxTopToggleButton::class.java)
                adapter.hide(MyBoxTopMemberCardSetting::class.java)
                adapter.hide(MyBoxTopMemberCardSettingError::class.java)
            } else {
                adapter.hide(MyBoxTopAuthQRButtonRenewal::class.java)
                adapter.hide(MyBoxTopDPointBar::class.java)
                adapter.hide(MyBoxTopBarcodeItem::class.java)
                adapter.hide(MyBoxTopDPointPlusButton::class.java)
                adapter.hide(MyBoxTopAuthQRButton::class.java)
                adapter.hide(MyBoxTopAuthQRButtonDisabled::class.java)
                adapter.hide(MyBoxTopToggleButton::class.java)
                adapter.hide(MyBoxTopMemberCardSetting::class.java)
                adapter.hide(MyBoxTopMemberCardSettingError::class.java)
            }
        }
        // Puts the setting item back in place of the error item before reloading, so the retry
        // starts from the normal layout.
        viewModel.retryEventAlias.observe(viewLifecycleOwner, EventObserver {
            adapter.show(MyBoxTopMemberCardSetting::class.java)
            adapter.hide(MyBoxTopMemberCardSettingError::class.java)
            viewModel.loadTopItems()
        })
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(
                binding.layoutContent,
                it,
                Snackbar.LENGTH_LONG
            ).show()
        })
        // PaymentMethodItemAdapter itself serves as the observer; its callback opens the payment
        // methods dialog with a listener bound to this fragment.
        viewModel.easyPaySelectionAlias.observe(viewLifecycleOwner, PaymentMethodItemAdapter(
            this
        ) {
            childFragmentManager.showPaymentMethodsDialog(it, MyBoxTopPaymentListener(this))
        })
        viewModel.loginPromptEventAlias.observe(viewLifecycleOwner, EventObserver {
            childFragmentManager.showStringResourceSimpleDialog(
                R.string.calbeza_common_app_toggle,
                R.string.calbeza_event_select_not_logged_in
            )
        })
        // Both login controller observers are registered after the controller is assigned above,
        // as they need it to exist.
        viewModel.toggleGuard.observe(viewLifecycleOwner, EventObserver {
            easyPayDelegator.onNotReached()
        })
        viewModel.calbeZaRegisterEventAlias.observe(viewLifecycleOwner, EventObserver {
            triggerNavDirections(MyBoxTopFragmentDirections.toAuRegister())
        })
        // The coroutine runs in the fragment's lifecycleScope rather than the view's, so it is
        // cancelled only when the fragment is destroyed.
        viewModel.calbeZaToggleAlias.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                easyPayDelegator.onToggled(it)
            }
        }
        // Repeats the two loading steps from onResume without logging or the notice check.
        viewModel.refreshEventAlias.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadTopItems()
            viewModel.loadRefreshState(true)
        })
        // When the payment methods sheet returns a result, the items are reloaded.
        PaymentMethodsBottomSheet.setResultListener(this) {
            viewModel.loadTopItems()
        }
        // The listener is registered only for this key, so the flag passed to the reduced tax rate
        // model is true for every result it receives.
        childFragmentManager.setFragmentResultListener("REQUEST_REDUCED_TAX_RATE", viewLifecycleOwner) { requestKey, _ ->
            reducedTaxRateViewModel.updateReducedTaxRate(requestKey == "REQUEST_REDUCED_TAX_RATE")
            viewModel.reloadAll()
        }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_MY_BOX_TRIAL_COUPON_ISSUE",
            viewLifecycleOwner
        ) { requestKey, _ ->
            viewModel.reloadAll()
        }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_MY_BOX_DELETION_NOTICE",
            viewLifecycleOwner
        ) { requestKey, _ ->
            viewModel.updateNoticeState()
        }

        // Runs after every observer above is registered, so the notice state it produces is
        // handled by this view's observers.
        viewModel.updateNoticeState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 3 refreshes the notice state, but every result's request code and
        // result code are passed to the login controller; the Intent is not passed on.
        if (requestCode == 3) {
            viewModel.updateNoticeState()
        }
        easyPayDelegator.onActivityResult(requestCode, resultCode)
    }
}
