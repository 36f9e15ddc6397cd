/*
 * Shows the coupon screen: it binds a layout to the shared CouponViewModel, lists special coupons
 * in a RecyclerView section under a header, and hosts a tab set whose pages come from a
 * ViewPager2. Every view model is scoped to the host activity, so coupon, home, login and tax-rate
 * state is shared with other fragments of that activity and outlives this fragment's view. Control
 * flows from LiveData observers registered in onViewCreated to small handler objects built around
 * this fragment. Dialogs and launched activities report back either through onActivityResult,
 * routed by the request codes in the companion object, or through two fragment result listeners.
 * Coupons are reloaded on every onStart.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.app.Activity
import android.content.Intent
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
import com.google.android.material.tabs.TabLayoutMediator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CouponFragmentBinding
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponDividerDecoration
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTitleBindableItem
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.home.HomeAction
import jp.co.lorrovia.presentation.scenes.home.HomeViewModel
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

class CouponFragment : BaseSceneFragment() {

    /**
     * Set only by the REQUEST_LOGIN branch of onActivityResult, where it wraps the
     * registration-completed flag in HomeAction.Scrolling; it stays null until that result
     * arrives.
     */
    var pointCardResult: HomeAction? = null

    /** The coupon last chosen in the list; cleared when acting on it fails. */
    var selectedItem: NonPointMemberCouponItem? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CouponFragmentBinding

    /**
     * activityViewModels returns the activity's instance, so this is the same object other
     * fragments in the activity get, and it survives view recreation here.
     */
    val couponViewModel: CouponViewModel by activityViewModels()

    val homeViewModel: HomeViewModel by activityViewModels()

    val loginViewModel: LoginViewModel by activityViewModels()

    val reducedTaxRateViewModel: ReducedTaxRateViewModel by activityViewModels()

    /**
     * Created once per fragment instance, so it outlives each view; onViewCreated clears it before
     * adding the section again.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * setHideWhenEmpty(true) hides the title header as well whenever the section has no items, so
     * an empty list shows no orphan heading.
     */
    val couponSection = Section().apply {
        setHeader(SpecialCouponTitleBindableItem())
        setHideWhenEmpty(true)
    }

    /**
     * Null before onCreateView and after the view is destroyed, so every call site here passes or
     * uses a nullable controller.
     */
    val navController: NavController?
        get() = view?.let {
            Navigation.findNavController(it)
        }

    fun openCouponDetail(item: NonPointMemberCouponItem) {
        // A null campaignId is logged as an empty string rather than skipping the event.
        logFirebaseEventWithBuilder("select_content", CouponSelectTracker("coupon_top", item.campaignId ?: ""))
        navigateTo(
            this,
            navController,
            R.id.couponFragment,
            R.id.action_global_AppCouponDetailActivity,
            bundleOf("COUPON" to item)
        )
    }

    /**
     * Checks run in order: an unverified user gets the login dialog, a verified but not enabled
     * user gets the card-link dialog, and when both checks pass nothing happens beyond the
     * tracking event.
     */
    fun onPointCardClick() {
        logFirebaseEventWithBuilder("select_content", PointCardButtonTracker.instance)
        if (!userDataModel.isVerified) {
            showLoginDialog()
        } else if (!userDataModel.isEnabled) {
            TextDialogFragment.TextDialogBuilder()
                .apply {
                    setTitleRes(R.string.home_dialog_need_link_point_card_title)
                    setMessageRes(R.string.home_dialog_need_link_point_card_message)
                    // Not cancelable, so the dialog closes only through one of its buttons and a
                    // result always reaches the target fragment.
                    isCancelable = false
                    setPositiveButtonRes(R.string.home_dialog_link_point_card_button)
                    setNegativeButtonRes(R.string.dialog_btn_cancel)
                    // The target fragment and request code route the button result back into
                    // onActivityResult's REQUEST_POINT_CARD_LINK branch.
                    setTargetFragment(this@CouponFragment, REQUEST_POINT_CARD_LINK)
                }
                .build()
                .showIn(parentFragmentManager)
            logFirebaseEvent("screen_view", "screen_name", "coupon_dialog_pointcard")
        }
    }

    /**
     * Requires the host activity to extend ActivityBase and throws a RuntimeException otherwise;
     * the runnable runs only when the alert's button listener fires.
     */
    fun showActivityDialog(runnable: Runnable, message: String) {
        val base = activity as? ActivityBase
            ?: throw RuntimeException("ActivityBaseの継承が必要です。")
        base.showAlertDialog(title = "", message = message, listener = { _, _ -> runnable.run() })
    }

    /** Opens the login screen, which returns to the coupon tab. */
    fun navigateToLogin() = navigateTo(this, navController, R.id.couponFragment, R.id.action_couponFragment_to_LoginActivity,
        LoginActivity.buildArgs(true, ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.CouponTop))))

    /**
     * Same dialog pattern as the card-link dialog, but its result arrives under
     * REQUEST_MEMBERSHIP_LOGIN.
     */
    fun showLoginDialog() {
        TextDialogFragment.TextDialogBuilder()
            .apply {
                setTitleRes(R.string.lid_login_confirmation_dialog_login_title)
                setMessageRes(R.string.lid_login_confirmation_dialog_login_message)
                isCancelable = false
                setPositiveButtonRes(R.string.lid_login_confirmation_dialog_login_button)
                setNegativeButtonRes(R.string.dialog_btn_cancel)
                setTargetFragment(this@CouponFragment, REQUEST_MEMBERSHIP_LOGIN)
            }
            .build()
            .showIn(parentFragmentManager)
        logFirebaseEvent("screen_view", "screen_name", "coupon_dialog_login")
    }

    /**
     * Throws for any card type other than the two handled, so the REQUEST_ZALNORIA error path
     * throws too when no card is selected.
     */
    val pointCardName: String
        get() =
            when (userDataModel.cardType) {
                PointCardType.PONTA -> getString(R.string.zalnoria_pointcard_name_ponta)
                PointCardType.D_POINT -> getString(R.string.zalnoria_pointcard_name_dcard)
                else -> throw RuntimeException("ポイントカードが選択されている必要があります")
            }

    /**
     * Routes results by request code. REQUEST_REDUCED_TAX_RATE reloads whatever the result code
     * is, REQUEST_ZALNORIA shows an error unless it gets RESULT_OK with data, and the rest act only
     * on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch matches exactly one request code; an unknown code falls through the when and
        // only the super call runs.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_REDUCED_TAX_RATE -> {
                reducedTaxRateViewModel.checkReducedTaxRate()
            }
            REQUEST_NON_POINT_COUPON_CLIP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If no app coupon was recorded as last clicked, nothing is launched even on
                    // RESULT_OK.
                    couponViewModel.lastClickedAppCoupon?.also {
                        couponViewModel.launch(block = NonPointCouponCoroutine(couponViewModel, it))
                    }
                }
            }
            REQUEST_MEMBERSHIP_LOGIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendFirebaseAnalyticsEvent("select_content") {
                        param("content_type", "coupon_dialog_login")
                        param("item_id", "login_btn")
                    }
                    // Same destination and arguments as navigateToLogin, so the login screen
                    // returns to the coupon tab.
                    navigateTo(
                        this,
                        navController,
                        R.id.couponFragment,
                        R.id.action_couponFragment_to_LoginActivity,
                        LoginActivity.buildArgs(
                            true,
                            ReturnDestination(
                                TransitionFlowType.PointCardViaNative(
                                    TransitionFlowType2.CouponTop
                                )
                            )
                        )
                    )
                }
            }
            REQUEST_POINT_CARD_LINK -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendFirebaseAnalyticsEvent("select_content") {
                        param("content_type", "coupon_dialog_pointcard")
                        param("item_id", "pointcard_btn")
                    }
                    // Posting this event is picked up by the openPointCardEvent observer in
                    // onViewCreated, which starts CouponLoadingFlagCoroutine.
                    couponViewModel.openPointCardEvent.value = Event(Unit)
                }
            }
            REQUEST_LOGIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The flag falls back to false both when data is null and when the extra is
                    // absent, e.g. a null intent gives Scrolling(false).
                    pointCardResult = HomeAction.Scrolling(
                        data?.getBooleanExtra(
                            "KEY_POINT_CARD_REGISTRATION_COMPLETED",
                            false
                        ) ?: false
                    )
                    loginViewModel.performLogin(true)
                }
            }
            REQUEST_ZALNORIA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a non-null data URI counts as success; RESULT_OK with no URI shows the
                    // same error dialog as a failed result.
                    val result = data?.data?.toString()
                    if (result != null) {
                        homeViewModel.openUrlEvent.value = Event2(result)
                    } else {
                        showMessageDialog(
                            message = getString(
                                R.string.zalnoria_register_error,
                                pointCardName,
                                "008-999"
                            )
                        )
                    }
                } else {
                    showMessageDialog(
                        message = getString(
                            R.string.zalnoria_register_error,
                            pointCardName,
                            "008-999"
                        )
                    )
                }
            }
            REQUEST_SWITCH_POINT_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendFirebaseAnalyticsEvent("select_content") {
                        param("content_type", "coupon_dialog_switch_pointcard")
                        param("item_id", "pointcard_ok_btn")
                    }
                    // Reloading the member card is the only reaction; a cancelled switch leaves
                    // the current card untouched.
                    homeViewModel.loadMemberCard()
                }
            }
            REQUEST_DCARD_AGREEMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The log's action name is derived from the card type current at the time the
                    // result arrives.
                    homeViewModel.sendUidLog(UidLog(UidLog.TypeCode.SELECT_POINT_CARD, UidLog.actionNameFor(userDataModel.cardType)))
                }
            }
            REQUEST_SPECIAL_COUPON_CLIP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Mirrors the app-coupon clip branch, using the last clicked special coupon
                    // and its own coroutine.
                    couponViewModel.lastClickedSpecialCoupon?.also {
                        couponViewModel.launch(block = SpecialCouponCoroutine(couponViewModel, it))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false)
        // Using the view's lifecycle stops data-binding LiveData updates once the view is
        // destroyed, even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.couponViewModel = couponViewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning from a launched activity or dialog reloads the list
        // without waiting for a manual refresh.
        couponViewModel.loadCoupons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ヘルプメニュー用
        addMenuResourceDefault(R.menu.menu_coupon) { itemId ->
            when (itemId) {
                R.id.action_coupon_help -> {
                    logFirebaseEventWithBuilder("select_content", HelpIconTracker.instance)
                    navController?.navigate(
                        R.id.action_global_webViewActivity,
                        bundleOf(
                            "URL" to "https://www.store-app.example/app/app-info/coupon.html",
                            "TITLE" to context?.getString(R.string.coupon_menu_help)
                        )
                    )
                    true
                }
                else -> false
            }
        }

        // All observers use viewLifecycleOwner, so they are removed with the view and registered
        // afresh on recreation instead of piling up.
        couponViewModel.run {
            showNotice.observe(viewLifecycleOwner, Observer(ReducedTaxRateResultHandler(this@CouponFragment)))
            specialCouponItems.observe(viewLifecycleOwner, Observer(SpecialCouponListObserver(this@CouponFragment)))
            specialCouponStateFilter.observe(viewLifecycleOwner, EventObserver(SpecialCouponSelectHandler(this@CouponFragment)))
            specialCouponClickFilter.observe(viewLifecycleOwner, EventObserver(CouponSelectHandler2(this@CouponFragment)))
            specialCouponSelectFilter.observe(viewLifecycleOwner, EventObserver(CouponRemoveSelectHandler(this@CouponFragment)))
            specialCouponSelected.observe(viewLifecycleOwner, EventObserver(CouponRemoveDialogHandler(this@CouponFragment)))
            appCouponClickFilter.observe(viewLifecycleOwner, EventObserver(CouponItemOpenLambda(this@CouponFragment)))
            appCouponSelectFilter.observe(viewLifecycleOwner, EventObserver(CouponSelectHandler(this@CouponFragment)))
            appCouponDetailEvent.observe(viewLifecycleOwner, EventObserver(ShowRemoveCouponDialogLambda(this@CouponFragment)))
            clipEvent.observe(viewLifecycleOwner, EventObserver(ShowClippedSnackbarLambda(this@CouponFragment)))
            trialCouponClickFilter.observe(viewLifecycleOwner, EventObserver(TrialCouponSelectedLambda(this@CouponFragment)))
            usedHistoryFilter.observe(viewLifecycleOwner, EventObserver(OpenTrialCouponListLambda(this@CouponFragment)))
            futureTrialMoreFilter.observe(viewLifecycleOwner, EventObserver(OtameshiInfoClickLambda(this@CouponFragment)))
            switchPointCardFilter.observe(viewLifecycleOwner, EventObserver<Unit> { onPointCardClick() })
            refreshPointsFilterView.observe(viewLifecycleOwner, EventObserver<Unit> { loadCoupons() })
            progressVisibility.observe(viewLifecycleOwner, Observer(VisibilityBindingLambda(this@CouponFragment)))
            errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorHandler(this@CouponFragment)))
            torteBexEvent.observe(viewLifecycleOwner, EventObserver<TorteBex?> { it?.let(BrateTecRegisterHandler(this@CouponFragment)) })
            // Starts a coroutine and invokes a CouponLoadingFlagCoroutine built for
            // couponViewModel, passing the coroutine's receiver as its argument.
            openPointCardEvent.observe(viewLifecycleOwner, EventObserver<Unit> { launch { CouponLoadingFlagCoroutine(this@run)(this) } })
            appCouponTabEvent.observe(viewLifecycleOwner, EventObserver(CouponTopMessagingAction(this@CouponFragment)))
            // Unlike its neighbours this uses a plain Observer, so the handler receives the Event
            // object itself, and null values are skipped.
            trialCouponTabEvent.observe(viewLifecycleOwner, Observer<Event<Unit>?> { it?.let(OtameshiTopMessagingAction(this@CouponFragment)) })
        }

        // Whatever value the result carries, the handler is always called with REDUCED_TAX_RATE.
        reducedTaxRateViewModel.result.observe(viewLifecycleOwner, EventObserver {
            ReducedTaxRateResultHandler(this@CouponFragment).invoke(CouponTaxRateState.REDUCED_TAX_RATE)
        })

        // Clearing first matters because the adapter outlives the view; without it a recreated
        // view would add the section a second time.
        adapter.clear()
        adapter.add(couponSection)

        binding.run {
            recyclerView.adapter = this@CouponFragment.adapter
            // The decoration is added to the RecyclerView just inflated, so it is not duplicated
            // across view recreations.
            recyclerView.addItemDecoration(CouponDividerDecoration(requireContext(), false))

            viewPager.run {
                adapter = CouponPagerAdapter(this@CouponFragment)
                // Swiping is disabled, so pages change only through tab taps or code, which keeps
                // the registered page callback driven by those paths.
                isUserInputEnabled = false
                registerOnPageChangeCallback(CouponPageChangeCallback(this@CouponFragment))
            }
            // attach builds tabs from the pager adapter, so it must come after the adapter is set;
            // the argument-driven tab selection after it relies on the tabs existing.
            TabLayoutMediator(tabLayout, viewPager, CouponTabConfigurator(this@CouponFragment)).attach()
            // 引数があれば、該当のタブを選択
            arguments?.let { args ->
                val position = args.getInt("BUNDLE_PARAMS_TAB_POSITION")
                // A missing key makes getInt return 0 and selects the first tab; an out-of-range
                // position gives a null tab and the select is skipped.
                val tab = binding.tabLayout.getTabAt(position)
                tab?.select()
            }

            swipeRefreshLayout.run {
                // Only the spinner colour is set; the refresh gesture itself is handled through
                // the bound layout or view model.
                setColorSchemeResources(R.color.lawsonBlue)
            }

            // Registered on every view creation against the newly inflated app bar.
            appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this@CouponFragment))
        }

        // Checks the tax-rate state each time the view is created, in addition to after a
        // REQUEST_REDUCED_TAX_RATE result.
        reducedTaxRateViewModel.checkReducedTaxRate()

        // Fragment results posted under this key on the child fragment manager reach a
        // CouponResultListener given 0; the listener is tied to the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_REDUCED_TAX_RATE",
            viewLifecycleOwner,
            CouponResultListener(this, 0)
        )

        // Same mechanism for the point-card switch key, with the listener given 1 instead of 0.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_SWITCH_POINT_CARD",
            viewLifecycleOwner,
            CouponResultListener(this, 1)
        )
    }

    /**
     * Each code is distinct, so a returning result is routed to exactly one branch of
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_REDUCED_TAX_RATE = 2
        private const val REQUEST_NON_POINT_COUPON_CLIP = 3
        private const val REQUEST_MEMBERSHIP_LOGIN = 4
        private const val REQUEST_POINT_CARD_LINK = 5
        private const val REQUEST_LOGIN = 6
        private const val REQUEST_ZALNORIA = 7
        private const val REQUEST_SWITCH_POINT_CARD = 9
        private const val REQUEST_DCARD_AGREEMENT = 10
        private const val REQUEST_SPECIAL_COUPON_CLIP = 11
    }
}
