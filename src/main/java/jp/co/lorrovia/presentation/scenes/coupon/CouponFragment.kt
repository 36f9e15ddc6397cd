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
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * Coupon top screen. It hosts the coupon tabs in a ViewPager2 and reacts to results from dialogs
 * and activities. Its view models are scoped to the activity, so their state outlives this
 * fragment's view and is shared with sibling screens.
 */
class CouponFragment : BaseSceneFragment() {

    /**
     * Set only after REQUEST_LOGIN succeeds. It carries whether point card registration finished.
     */
    var pointCardResult: HomeAction? = null

    lateinit var binding: CouponFragmentBinding

    val couponViewModel: CouponViewModel by activityViewModels()

    val homeViewModel: HomeViewModel by activityViewModels()

    val loginViewModel: LoginViewModel by activityViewModels()

    val reducedTaxRateViewModel: ReducedTaxRateViewModel by activityViewModels()

    val adapter = GroupAdapter<GroupieViewHolder>()

    val couponSection = Section().apply {
        setHeader(SpecialCouponTitleBindableItem())
        setHideWhenEmpty(true)
    }

    /**
     * This is null before the view is created and after it is destroyed. Callers use safe calls,
     * so navigation is skipped then instead of throwing.
     */
    val navController: NavController?
        get() = view?.let {
            Navigation.findNavController(it)
        }

    fun openCouponDetail(item: NonPointMemberCouponItem) {
        // A null coupon id is logged as an empty string, so the event is still sent.
        sendFirebaseAnalyticsEvent("select_content", CouponSelectContentParams("coupon_top", item.couponId ?: ""))
        safeNavigate(
            navController,
            R.id.couponFragment,
            R.id.action_global_AppCouponDetailActivity,
            bundleOf("COUPON" to item)
        )
    }

    /**
     * A logged-out user gets the login dialog, and a logged-in user without a linked card gets the
     * link dialog. When both hold, only the analytics event is sent.
     */
    fun onPointCardClick() {
        sendFirebaseAnalyticsEvent("select_content", PointCardButtonClickParams)
        if (!userDataModel.isLoggedIn()) {
            showLoginDialog()
        } else if (!userDataModel.isPointCardLinked()) {
            TextDialogFragment.TextDialogBuilder()
                .apply {
                    titleRes = R.string.home_dialog_need_link_point_card_title
                    messageRes = R.string.home_dialog_need_link_point_card_message
                    // The dialog can only be closed with a button, so a result always reaches
                    // onActivityResult under REQUEST_POINT_CARD_LINK.
                    isCancelable = false
                    positiveButtonRes = R.string.home_dialog_link_point_card_button
                    negativeButtonRes = R.string.dialog_btn_cancel
                    setTargetFragment(this@CouponFragment, REQUEST_POINT_CARD_LINK)
                }
                .build()
                .showIn(parentFragmentManager)
            logFirebaseEvent("screen_view", "screen_name", "coupon_dialog_pointcard")
        }
    }

    /**
     * Throws if the host activity does not extend ActivityBase.
     */
    fun showActivityDialog(runnable: Runnable, message: String) {
        val base = activity as? ActivityBase
            ?: throw RuntimeException("ActivityBaseの継承が必要です。")
        ActivityBase.showAlertDialog(base, "", message, null, "", RunnableClickListener(runnable), 20)
    }

    fun showLoginDialog() {
        TextDialogFragment.TextDialogBuilder()
            .apply {
                titleRes = R.string.lid_login_confirmation_dialog_login_title
                messageRes = R.string.lid_login_confirmation_dialog_login_message
                isCancelable = false
                positiveButtonRes = R.string.lid_login_confirmation_dialog_login_button
                negativeButtonRes = R.string.dialog_btn_cancel
                // The answer comes back to onActivityResult as REQUEST_MEMBERSHIP_LOGIN.
                setTargetFragment(this@CouponFragment, REQUEST_MEMBERSHIP_LOGIN)
            }
            .build()
            .showIn(parentFragmentManager)
        logFirebaseEvent("screen_view", "screen_name", "coupon_dialog_login")
    }

    /**
     * Only PONTA and DCARD have a name. With no card, or any other type, reading this throws, so
     * read it only while a card is selected.
     */
    val pointCardName: String
        get() =
            when (userDataModel.pointCard?.type) {
                PointCardType.PONTA -> getString(R.string.zalnoria_pointcard_name_ponta)
                PointCardType.DCARD -> getString(R.string.zalnoria_pointcard_name_dcard)
                else -> throw RuntimeException("ポイントカードが選択されている必要があります")
            }

    /**
     * Routes results by request code. REQUEST_REDUCED_TAX_RATE reloads whatever the result code
     * is, REQUEST_ZALNORIA shows an error unless it gets RESULT_OK with data, and the rest act only
     * on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_REDUCED_TAX_RATE -> {
                couponViewModel?.launch {
                    couponViewModel?.reducedTaxRateCoroutine()
                }
            }
            REQUEST_NON_POINT_COUPON_CLIP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The item is read once before the coroutine starts. When it is null, nothing
                    // is launched.
                    couponViewModel?.nonPointItem?.also {
                        couponViewModel?.launch {
                            couponViewModel?.nonPointCouponCoroutine(it)
                        }
                    }
                }
            }
            REQUEST_MEMBERSHIP_LOGIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendFirebaseAnalyticsEvent("select_content") {
                        param("content_type", "coupon_dialog_login")
                        param("item_id", "login_btn")
                    }
                    safeNavigate(
                        navController,
                        R.id.couponFragment,
                        R.id.action_couponFragment_to_LoginActivity,
                        LoginActivity.createArguments(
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
                    couponViewModel.launch {
                        couponViewModel.handleRequiresPointLink()
                    }
                }
            }
            REQUEST_LOGIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra counts as false, so the stored action is never
                    // built from null.
                    pointCardResult = HomeAction.Scrolling(
                        data?.getBooleanExtra(
                            "KEY_POINT_CARD_REGISTRATION_COMPLETED",
                            false
                        ) ?: false
                    )
                    loginViewModel.requestAutoLogin(true)
                }
            }
            REQUEST_ZALNORIA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned data URI, taken as text, is the page to open. Without it the
                    // request is treated as failed.
                    val result = data?.data?.toString()
                    if (result != null) {
                        homeViewModel.openUrl(result)
                    } else {
                        // A missing URI and a non-OK result show the same message. Building it
                        // reads pointCardName, so a point card must be set here.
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
                    homeViewModel.loadMemberCard()
                }
            }
            REQUEST_DCARD_AGREEMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    homeViewModel.sendUidLog(onSuccess = null)
                }
            }
            REQUEST_SPECIAL_COUPON_CLIP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The coupon is read once before the coroutine starts. When it is null,
                    // nothing is launched.
                    couponViewModel?.specialCoupon?.also {
                        couponViewModel?.launch {
                            couponViewModel?.specialCouponCoroutine(it)
                        }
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
        // attachToRoot is false because the fragment adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false)
        // Binds to the view's lifecycle, so LiveData bindings stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.couponViewModel = couponViewModel
        return binding.root
    }

    /**
     * Coupons reload each time the fragment starts, including on return from other screens, and
     * the progress indicator is shown.
     */
    override fun onStart() {
        super.onStart()
        couponViewModel?.loadCoupons(showProgress = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ヘルプメニュー用
        addMenuResourceDefault(R.menu.menu_coupon) { itemId ->
            when (itemId) {
                R.id.action_coupon_help -> {
                    sendFirebaseAnalyticsEvent("select_content", HelpMenuClickParams)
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

        // Every observer is bound to viewLifecycleOwner, so it is removed in onDestroyView and
        // registered again here without piling up. When the view is recreated, plain Observer ones
        // receive the latest value again.
        couponViewModel.run {
            reducedTaxRateResult.observe(viewLifecycleOwner, Observer(ReducedTaxRateResultAction(this@CouponFragment)))
            specialCouponList.observe(viewLifecycleOwner, Observer(SpecialCouponListObserver(this@CouponFragment)))
            adapterAttach.observe(viewLifecycleOwner, EventObserver(CouponAdapterAttachAction(this@CouponFragment)))
            couponClick.observe(viewLifecycleOwner, EventObserver(CouponClickAction(this@CouponFragment)))
            couponItemOpen.observe(viewLifecycleOwner, EventObserver(CouponItemOpenAction(this@CouponFragment)))
            clippedSnackbar.observe(viewLifecycleOwner, EventObserver(ClippedSnackbarAction(this@CouponFragment)))
            removeCouponDialog.observe(viewLifecycleOwner, EventObserver(RemoveCouponDialogAction(this@CouponFragment)))
            usedErrorDialog.observe(viewLifecycleOwner, EventObserver(UsedErrorDialogAction(this@CouponFragment)))
            trialCouponSelected.observe(viewLifecycleOwner, EventObserver(TrialCouponSelectedAction(this@CouponFragment)))
            visibility.observe(viewLifecycleOwner, Observer(VisibilityAction(this@CouponFragment)))
            specialCouponSelect.observe(viewLifecycleOwner, EventObserver(SpecialCouponSelectAction(this@CouponFragment)))
            couponSelect.observe(viewLifecycleOwner, EventObserver(CouponSelectAction(this@CouponFragment)))
            couponRemoveSelect.observe(viewLifecycleOwner, EventObserver(CouponRemoveSelectAction(this@CouponFragment)))
            specialCouponSelect2.observe(viewLifecycleOwner, EventObserver(SpecialCouponSelect2Action(this@CouponFragment)))
            couponRemoveDialog.observe(viewLifecycleOwner, EventObserver(CouponRemoveDialogAction(this@CouponFragment)))
            navigateToMyBox.observe(viewLifecycleOwner, EventObserver(NavigateToMyBoxAction(this@CouponFragment)))
            couponSelectHandler.observe(viewLifecycleOwner, EventObserver(CouponSelectHandlerAction(this@CouponFragment)))
            couponItemSelected.observe(viewLifecycleOwner, EventObserver(CouponItemSelectedAction(this@CouponFragment)))
            couponError.observe(viewLifecycleOwner, EventObserver(CouponErrorAction(this@CouponFragment)))
            pointCardRegister.observe(viewLifecycleOwner, EventObserver(PointCardRegisterAction(this@CouponFragment)))
            openHomeTab.observe(viewLifecycleOwner, EventObserver(OpenHomeTabAction(this@CouponFragment)))
            openRewardTab.observe(viewLifecycleOwner, EventObserver(OpenRewardTabAction(this@CouponFragment)))
            openTrialCouponList.observe(viewLifecycleOwner, EventObserver(OpenTrialCouponListAction(this@CouponFragment)))
            otameshiInfoClick.observe(viewLifecycleOwner, EventObserver(OtameshiInfoClickAction(this@CouponFragment)))
            visibilityBinding.observe(viewLifecycleOwner, Observer(VisibilityBindingAction(this@CouponFragment)))
        }

        loginViewModel.run {
            loginStateEvent.observe(viewLifecycleOwner, EventObserver(LoginStateEventAction(this@CouponFragment)))
        }

        homeViewModel.run {
            exceptionEvent.observe(viewLifecycleOwner, EventObserver(ExceptionEventAction(this@CouponFragment)))
            registrableError.observe(viewLifecycleOwner, EventObserver(RegistrableErrorAction(this@CouponFragment)))
            pointCardName.observe(viewLifecycleOwner, EventObserver(PointCardNameAction(this@CouponFragment)))
            errorCode.observe(viewLifecycleOwner, Observer(ErrorCodeAction(this@CouponFragment)))
            booleanEvent.observe(viewLifecycleOwner, EventObserver(BooleanEventAction(this@CouponFragment)))
            authEvent.observe(viewLifecycleOwner, EventObserver(AuthEventAction(this@CouponFragment)))
            torteBexStateData.observe(viewLifecycleOwner, EventObserver(TorteBexStateDataAction(this@CouponFragment)))
        }

        loginViewModel.run {
            logoutLoading.observe(viewLifecycleOwner, Observer(LogoutLoadingAction(this@CouponFragment)))
            errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorEventAction(this@CouponFragment)))
        }

        couponViewModel.run {
            switchPointCard.observe(viewLifecycleOwner, EventObserver(SwitchPointCardAction(this@CouponFragment)))
            refreshCouponsRequest.observe(viewLifecycleOwner, EventObserver(RefreshCouponsRequestAction(this@CouponFragment)))
            selectionCleared.observe(viewLifecycleOwner, EventObserver(CouponSelectionClearedAction(this@CouponFragment)))
            topMessaging.observe(viewLifecycleOwner, EventObserver(CouponTopMessagingAction(this@CouponFragment)))
            otameshiTopMessaging.observe(viewLifecycleOwner, Observer(OtameshiTopMessagingAction(this@CouponFragment)))
            refreshCoupons.observe(viewLifecycleOwner, EventObserver(RefreshCouponsAction(this@CouponFragment)))
        }

        // The adapter and section belong to the fragment instance, not the view. Clearing first
        // keeps a recreated view from adding the section a second time.
        adapter.clear()
        adapter.add(couponSection)

        binding.run {
            recyclerView.addItemDecoration(CouponDividerDecoration(requireContext(), false))

            viewPager.run {
                adapter = CouponPagerAdapter(this@CouponFragment)
                // Swiping is off, so pages change only through the tabs or code.
                isUserInputEnabled = false
                registerOnPageChangeCallback(CouponPageChangeCallback(this@CouponFragment))
            }
            // attach() needs the pager adapter to be set already, so this must come after the
            // viewPager block.
            TabLayoutMediator(tabLayout, viewPager, CouponTabConfigurationStrategy(this@CouponFragment)).attach()
            // 引数があれば、該当のタブを選択
            arguments?.let { args ->
                val position = args.getInt("BUNDLE_PARAMS_TAB_POSITION")
                val tab = binding.tabLayout.getTabAt(position)
                tab?.select()
            }

            swipeRefreshLayout.run {
                setColorSchemeResources(R.color.lawsonBlue)
            }

            appBarLayout.a(CouponHeaderOffsetListener(this@CouponFragment))
        }

        // Runs on every view creation, as well as after REQUEST_REDUCED_TAX_RATE returns.
        couponViewModel?.launch {
            couponViewModel?.reducedTaxRateCoroutine()
        }

        // Child fragments deliver results by this string key. The listener is tied to the view
        // lifecycle, and the number tells the shared listener class which result arrived.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_REDUCED_TAX_RATE",
            viewLifecycleOwner,
            CouponFragmentResultListener(this, 0)
        )

        // Same listener class as above. Index 1 marks the point card switch result.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_SWITCH_POINT_CARD",
            viewLifecycleOwner,
            CouponFragmentResultListener(this, 1)
        )
    }

    /**
     * These codes must stay distinct, because onActivityResult picks the branch by value alone.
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
