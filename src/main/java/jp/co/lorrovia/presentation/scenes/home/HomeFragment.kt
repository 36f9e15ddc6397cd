/*
 * Drives the home screen: it inflates two bound layouts, attaches one adapter per home list, and
 * turns each list tap into logging plus a navigation, a dialog or a URL hand-off depending on
 * login and membership. Data flows in the other direction through the activity-scoped view models:
 * onResume asks them to reload, and the observers registered in onViewCreated push the results
 * into the adapters and views. Results from other screens and dialogs come back through
 * onActivityResult by request code, and most of them set homeScreenEvent and then call
 * loginViewModel.performLogin(true). homeScreenEvent is also kept in the saved state across
 * recreation. The creation order matters: calbeZaCampaign is built in onCreateView, before
 * onViewCreated observes it, and easyPayDelegator is built in onViewCreated, before any click can
 * reach it.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import clickcollect.PaymentRejection
import clickcollect.PointResultWithCode
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.TextDialogFragment
import app.error.ErrorBodyException
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentHomeBinding
import jp.co.lorrovia.databinding.HomeBinding2 as LayoutHomeEventOrderBinding
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.extensions.setOnSafeClickListener
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.MainActivityViewModel
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController2
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory
import jp.co.lorrovia.presentation.scenes.campaign.PointCardRegistrationDialogFragment
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.presentation.scenes.home.OpenBrateTecManagementResult7 as OpenBrateTecManagementLambda
import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertItemDecoration
import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertListAdapter
import jp.co.lorrovia.presentation.scenes.home.appcoupon.AppCouponItemDecoration
import jp.co.lorrovia.presentation.scenes.home.appcoupon.AppCouponListAdapter
import jp.co.lorrovia.presentation.scenes.home.campaign.CampaignItemDecoration
import jp.co.lorrovia.presentation.scenes.home.campaign.CampaignListAdapter2
import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductAdapter
import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductItemDecoration
import jp.co.lorrovia.presentation.scenes.home.otherfeature.OtherFeatureAdapter
import jp.co.lorrovia.presentation.scenes.home.otherfeature.OtherFeatureItemDecoration
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerAdapter
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerItemDecoration
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerTouchListener
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.TrialCouponAdapter
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.TrialCouponItemDecoration
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel
import jp.co.lorrovia.presentation.scenes.lid.PointCardSelectContract
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showDialog
import jp.co.lorrovia.presentation.scenes.webview.MyPageContract
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.Logger
import jp.co.lorrovia.utils.MarketingCloudHelper
import jp.co.lorrovia.utils.NotificationHelper
import jp.co.lorrovia.utils.PushToggleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.auth.MemberCardActions
import messages.productRetryMessage
import app.payment.PaymentStore

/**
 * ホーム画面
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Assigned in onCreateView, so touching it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var pickupBannerAdapter: PickupBannerAdapter
    /**
     * activityViewModels scopes these view models to the host activity, so they outlive this
     * fragment's view and are shared with any other fragment of the same activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val loginViewModel: LoginViewModel by activityViewModels()
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * This adapter and the three after it are created in onCreateView and filled by the observers
     * that onViewCreated registers on homeViewModel.
     */
    lateinit var homeAlertAdapter: HomeAlertListAdapter
    lateinit var appCouponAdapter: AppCouponListAdapter
    lateinit var trialCouponAdapter: TrialCouponAdapter
    lateinit var campaignAdapter: CampaignListAdapter2

    lateinit var newProductAdapter: NewProductAdapter
    /**
     * Set once in onCreateView. Unlike the other adapters it is nullable rather than lateinit.
     */
    internal var otherFeatureAdapter: OtherFeatureAdapter? = null
    /**
     * Inflated with no parent in onCreateView. Its recyclerView is given groupAdapter, which wraps
     * sectionAdapter.
     */
    lateinit var eventOrderDataBinding: LayoutHomeEventOrderBinding

    /**
     * Its reserveModel carries a throwable that the REQUEST_CODE_POINT_CARD_CHECK cancel branch
     * reads once and then clears.
     */
    val velraLixViewModel: VelraLixTopViewModel by activityViewModels()

    /**
     * Gets the name of the LID point card (Ponta or d).
     *
     * @throws RuntimeException if no point card is selected.
     */
    val pointCardName: String
        get() = when (userDataModel.address?.type) {
            // onActivityResult uses this in the registration error message, so that path throws
            // when the card type is neither PONTA nor D_POINT. getString also needs the fragment
            // to be attached.
            PointCardType.PONTA -> getString(R.string.zalnoria_pointcard_name_ponta)
            PointCardType.D_POINT -> getString(R.string.zalnoria_pointcard_name_dcard)
            else -> throw RuntimeException("ポイントカードが選択されている必要があります")
        }

    /**
     * onResume reads its paymentType on the main thread before starting the IO coroutine.
     * onViewCreated also passes it into CalbeZaLoginController2.
     */
    @Inject
    lateinit var easyPayModel: PaymentStore

    /**
     * Handles the destination URLs of alerts, new products and other features. Each call gets a
     * lambda built around the tapped item.
     */
    @Inject
    lateinit var customUrlHandler: CustomSchemeRouter

    /**
     * This is null whenever the view is gone. navigateTo receives the nullable value from
     * every click handler.
     */
    val navController: NavController?
        get() = if (view != null) {
            // Looks up the controller of the activity's navHostFragment.
            // Navigation.findNavController throws IllegalStateException if that view has no
            // NavController.
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } else {
            null
        }

    /**
     * Built in onViewCreated. It is used by both easy-login buttons and by the fallback branch of
     * onActivityResult.
     */
    lateinit var easyPayDelegator: CalbeZaLoginController2

    /**
     * ホーム画面のイベント
     */
    var homeScreenEvent: HomeAction? = null

    /**
     * Holds the pickup-banner auto-scroll coroutine. It is cancelled on pause, when the banner
     * list reports a touch, and at the start of every startPickupBannerAutoScroll call.
     */
    var eventJob: Job? = null
    /**
     * Starts false. While it is false, startPickupBannerAutoScroll only cancels the current job
     * and returns.
     */
    var pickupBannerVisible = false
    @Inject lateinit var auIdLoginFacadeFactory: CalbeZaLoginHandlerFactory
    @Inject lateinit var uidLogModel: LogMonitorRepository
    @Inject lateinit var calbeZaModel: CalbeZaViewModelContract
    /**
     * auかんたんログイン機能
     */
    lateinit var calbeZaCampaign: CalbeZaLoginController

    /**
     * Read only by the REQUEST_CODE_LAUNCH_AU_PAY_LOTTERY result. While it is null, that result
     * reloads nothing.
     */
    var pendingUri: Uri? = null
    lateinit var binding: FragmentHomeBinding

    /**
     * Non-null only while onResume has found cardFirst off-screen. It is cleared by
     * removeScrollListener.
     */
    var scrollListener: ScrollVisibilityListener? = null

    /**
     * The single Section inside groupAdapter. Items placed in it show in
     * eventOrderDataBinding.recyclerView.
     */
    val sectionAdapter = Section()
    val groupAdapter = GroupieAdapter().apply { add(sectionAdapter) }

    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, which is
     * why these are field initializers. The tags 0 and 1 select which HomeResultListener branch
     * runs. The same two tags are reused for the fragment result listeners in onViewCreated.
     */
    val loginLauncher = registerForActivityResult(PointCardSelectContract(), HomeResultListener(this, 0)::onActivityResult)
    val webViewLauncher = registerForActivityResult(MyPageContract(), HomeResultListener(this, 1)::onActivityResult)

    @Inject
    lateinit var eventTracker: MemberCardActions

    /**
     * Idempotent: it does nothing when no listener is stored. Both onPause and
     * ScrollVisibilityListener call it, and clearing the field lets onResume register a fresh
     * listener later.
     */
    fun removeScrollListener() {
        scrollListener?.let {
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it)
            scrollListener = null
        }
    }

    fun startVelraLix() {
        // The result returns as REQUEST_CODE_POINT_CARD_CHECK and is handled by both the RESULT_OK
        // and the RESULT_CANCELED branches.
        startActivityForResult(Intent(requireContext(), VelraLixActivity::class.java), REQUEST_CODE_POINT_CARD_CHECK)
    }

    /**
     * Opens the click-and-collect reservation list (login confirmation for guests).
     */
    fun openOrderList() = ProductLoadLambda(this).invoke(Unit)

    fun startLoginActivity() {
        // Started without a request code, so no result comes back here. The ReturnDestination
        // chooses the Home variant of the point-card-via-native flow.
        val activity = requireActivity()
        activity.startActivity(
            LoginActivity.createIntent(
                activity,
                true,
                ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.Home))
            )
        )
    }

    fun showRunnableDialog(runnable: Runnable, message: String) {
        // Preconditions: the host activity must extend ActivityBase and the runnable must be a
        // HomeActionRunnable. Otherwise this throws RuntimeException or ClassCastException before
        // any dialog is shown.
        val base = activity as? ActivityBase ?: throw RuntimeException("ActivityBaseの継承が必要です。")
        base.showDefaultDialog(
            title = "",
            message = message,
            positiveButtonText = "",
            positiveButtonListener = RunnableClickListener(runnable as HomeActionRunnable)
        )
    }

    /**
     * Runs only on first creation (null savedInstanceState). A recreated fragment gets
     * homeScreenEvent back from onCreate instead.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            // The argument flags are checked in order, so when both are true, OpenMenu wins. With
            // neither flag the method returns before requesting a login.
            when {
                arguments?.getBoolean(EXTRA_POINT_CARD_REGISTRATION) == true -> {
                    homeScreenEvent = HomeAction.OpenMenu
                }
                arguments?.getBoolean(POINT_CARD_REGISTRATION_COMPLETE) == true -> {
                    val isPointRegistered =
                        arguments?.getBoolean(BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG) ?: false
                    homeScreenEvent = HomeAction.Scrolling(isPointRegistered)
                }
                else -> return
            }
            // Reached only when one of the two flags set homeScreenEvent, so every login requested
            // here has an event pending.
            loginViewModel.performLogin(true)
        }
    }

    /**
     * Dispatches on requestCode. Codes the when does not list go to the calbeZa or easyPay login
     * handlers at the end. Several branches set homeScreenEvent and then call performLogin(true),
     * always in that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ZALNORIA_REGISTRATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If the result is OK but carries no data URI, it falls through to the same
                    // error dialog as a failed or cancelled result.
                    val uri = data?.data?.toString()
                    if (uri != null) {
                        homeViewModel.registerZalnoria(uri)
                        // Returns so that the error dialog below runs only when no URI was
                        // registered.
                        return
                    }
                }
                // Reached when the result is not OK or has no URI. The message includes
                // pointCardName, which throws if no point card type is set.
                val message = getString(R.string.zalnoria_register_error, pointCardName, "008-999")
                showDialog(message = message)
            }
            REQUEST_CODE_RESERVATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result refreshes. A cancel leaves the home data as it is.
                    homeViewModel.refresh(null)
                }
            }
            // Both codes share one path. REQUEST_CODE_LINK_POINT_CARD comes back from the
            // link-point-card dialog opened by the app coupon adapter.
            REQUEST_CODE_VERIFY_ACCOUNT,
            REQUEST_CODE_LINK_POINT_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    logFirebaseEventWithBuilder(
                        "select_content",
                        TrackPointcardOkClick
                    )
                    homeViewModel.loadMemberCard()
                }
            }
            REQUEST_CODE_POINT_CARD_CHECK -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The three extras are tested in order and only the first true one acts. For
                    // example, data with both KEY_POINT_CARD_REGISTERED and KEY_POINT_CARD_SELECT
                    // set gives Scrolling, not OpenNews. A null intent matches none of them.
                    val isPointCardSelected = data?.getBooleanExtra(KEY_POINT_CARD_REGISTERED, false) == true
                    if (isPointCardSelected) {
                        val isRegistrationFirstTime =
                            data?.getBooleanExtra(KEY_POINT_CARD_REGISTRATION_COMPLETED, false) ?: false
                        homeScreenEvent = HomeAction.Scrolling(isRegistrationFirstTime)
                        loginViewModel.performLogin(true)
                    } else if (data?.getBooleanExtra(KEY_POINT_CARD_SELECT, false) == true) {
                        homeScreenEvent = HomeAction.OpenNews
                        loginViewModel.performLogin(true)
                    } else if (data?.getBooleanExtra(KEY_RESULT_REGISTER_DATE_OF_BIRTH, false) == true) {
                        // The date-of-birth result reloads only the profile and does not start a
                        // login.
                        homeViewModel.reloadUserProfile()
                    }
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    // The throwable is read once and cleared at once. A later cancel therefore
                    // cannot show the same error again.
                    val reserve = velraLixViewModel.reserveModel
                    val error = reserve.getThrowable()
                    if (error != null) {
                        // 消費したのでクリアする
                        reserve.recordThrowable(null)
                    }
                    if (error == null) {
                        return
                    }
                    // If the fragment is detached, it returns after clearing the stored throwable,
                    // so the error is dropped without a dialog.
                    val currentActivity = activity ?: return
                    if (error is ErrorBodyException) {
                        val body = error.errorBody
                        if (body is PaymentRejection) {
                            // An UnknownRejection shows a generic try-again message. Any other
                            // PaymentRejection shows its own errorMessage, with a fallback when
                            // that is null.
                            val message = if (body is PaymentRejection.UnknownRejection) {
                                currentActivity.getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
                            } else {
                                body.errorMessage ?: ""
                            }
                            showDialog(message = message)
                            return
                        }
                        // A PointResultWithCode body gets its message from productRetryMessage.
                        // Any other error, including an ErrorBodyException with another body type,
                        // goes to handleError.
                        if (body is PointResultWithCode) {
                            showDialog(message = body.productRetryMessage(currentActivity))
                            return
                        }
                    }
                    handleError(error)
                }
            }
            REQUEST_CODE_LAUNCH_FLYER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The flag defaults to false when the intent or extra is missing. A non-OK
                    // result clears homeScreenEvent so no earlier event stays pending.
                    homeScreenEvent = HomeAction.Refreshing(data?.getBooleanExtra(KEY_POINT_CARD_REGISTRATION_COMPLETED, false) ?: false)
                    loginViewModel.performLogin(true)
                } else {
                    homeScreenEvent = null
                }
            }
            REQUEST_CODE_ACTIVATE_POINT_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result changes state here. A cancel keeps whatever
                    // homeScreenEvent was already set.
                    homeScreenEvent = HomeAction.Scrolling(data?.getBooleanExtra(KEY_POINT_CARD_REGISTRATION_COMPLETED, false) ?: false)
                    loginViewModel.performLogin(true)
                }
            }
            REQUEST_CODE_BACK_HOME -> {
                if (resultCode == Activity.RESULT_OK) {
                    homeScreenEvent = HomeAction.OpenMenu
                    loginViewModel.performLogin(true)
                }
            }
            REQUEST_CODE_SELECT_POINT_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This is step one of a three-step flow. A guest sees a dialog whose OK
                    // returns as MOVE_TO_AUTH_WV, which opens LoginActivity. That result comes
                    // back as WV2, and only then does calbeZaCampaign.startLogin run.
                    if (!userDataModel.isLoggedIn()) {
                        // The dialog cannot be dismissed by tapping outside. Its answer returns as
                        // REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV through the target
                        // fragment.
                        TextDialogFragment.Builder().apply {
                            setTitleRes(R.string.lid_login_confirmation_dialog_login_and_point_card_title)
                            setMessageRes(R.string.lid_login_confirmation_dialog_login_and_point_card_message)
                            cancelable = false
                            setPositiveButtonRes(R.string.lid_login_confirmation_dialog_login_button)
                            setNegativeButtonRes(R.string.dialog_btn_cancel)
                            setTargetFragment(this@HomeFragment, REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV)
                        }.build().showIn(parentFragmentManager)
                    } else {
                        // A user who is already logged in skips the dialog and the login screen.
                        calbeZaCampaign.startLogin()
                    }
                }
            }
            REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Opens LoginActivity as a modal on its login menu, with a ReturnDestination
                    // for the CalbeZaCampaign variant.
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "EXTRA_NAVIGATE_TO_LOGIN_MENU" to true,
                                "ARGS_KEY_MODE_MODAL" to true,
                                "EXTRA_DESTINATION_FROM_EVENT_COUPON" to ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.CalbeZaCampaign))
                            )
                        )
                    startActivityForResult(intent, REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV2)
                }
            }
            REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV2 -> {
                // Login is checked again because the user may have left LoginActivity without
                // logging in. In that case the campaign login does not start.
                if (resultCode == Activity.RESULT_OK && userDataModel.isLoggedIn()) {
                    calbeZaCampaign.startLogin()
                }
            }
            REQUEST_CODE_LAUNCH_AU_PAY_LOTTERY -> {
                // resultCode is not checked, so any result reloads as long as pendingUri is set. A
                // non-empty campaign id in the URI reloads trial coupons; otherwise the lottery
                // campaign is reloaded.
                pendingUri?.let {
                    val isMakeFlow = CalbeZaLoginController.getCampaignId(it).isNotEmpty()
                    if (isMakeFlow) {
                        homeViewModel.loadTrialCoupon()
                    } else {
                        homeViewModel.loadLotteryCampaign()
                    }
                }
            }
            REQUEST_CODE_LOGIN,
            REQUEST_CODE_LOGIN_FROM_CAMPAIGN -> {
                // Both login-confirmation dialogs target these codes. On OK they open
                // LoginActivity with the Home return destination.
                if (resultCode == Activity.RESULT_OK) {
                    startLoginActivity()
                }
            }
            else -> {
                // Unlisted request codes land here. The extra decides which handler gets the raw
                // code and result, and a null intent always goes to easyPayDelegator.
                if (data?.getBooleanExtra("KEY_IS_AU_ID_EASY_LOGIN_FROM_AU_PAY_CAMPAIGN", false) == true) {
                    calbeZaCampaign.loginHandler.handleActivityResult(requestCode, resultCode)
                } else {
                    easyPayDelegator.onActivityResult(requestCode, resultCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending homeScreenEvent that onSaveInstanceState wrote. This runs before
        // onActivityCreated, which only acts on first creation.
        savedInstanceState?.run {
            // From API 33 the typed getSerializable is used. Older versions use the untyped call
            // and drop any value that is not a HomeAction.
            homeScreenEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getSerializable(KEY_HOME_SCREEN_EVENT, HomeAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                val action = this.getSerializable(KEY_HOME_SCREEN_EVENT)
                if (action is HomeAction) {
                    action
                } else {
                    null
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Setting the lifecycle owner lets LiveData used in the layout expressions update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = homeViewModel

        eventOrderDataBinding = LayoutHomeEventOrderBinding.inflate(inflater, null, false)
        eventOrderDataBinding.setHomeViewModel(homeViewModel)

        // ポイントカード画像
        binding.imageFirst.setImageResource(getPointCardLogo(userDataModel.cardType))

        // The integer given to each ApplyButtonClickListener selects the action it runs. Across
        // this method the values 0 through 15 are each used exactly once.
        binding.cardSecond.setOnClickListener(ApplyButtonClickListener(this, 0))

        binding.cardFourth.setOnClickListener(ApplyButtonClickListener(this, 7))

        binding.cardThird.setOnClickListener(ApplyButtonClickListener(this, 8))

        binding.frameBottom.setOnClickListener(ApplyButtonClickListener(this, 9))

        binding.frameTop.setOnClickListener(ApplyButtonClickListener(this, 10))

        binding.imageThird.setOnClickListener(ApplyButtonClickListener(this, 11))

        binding.constraintMiddle.setOnClickListener(ApplyButtonClickListener(this, 12))

        pickupBannerAdapter =
            PickupBannerAdapter(binding.pickupBannerRecyclerView.layoutManager, this, PickupBannerClickHandler(this))
        binding.pickupBannerRecyclerView.adapter = pickupBannerAdapter
        binding.pickupBannerRecyclerView.context?.let {
            binding.pickupBannerRecyclerView.addItemDecoration(PickupBannerItemDecoration(it))
        }
        // The first callback cancels the running auto-scroll job. The second restarts it with a
        // 5000 ms interval.
        binding.pickupBannerRecyclerView.addOnItemTouchListener(
            PickupBannerTouchListener(
                { eventJob?.cancel() }, { startPickupBannerAutoScroll(5000L) }
            )
        )

        // Every tap is logged. The URL is handed to customUrlHandler only when the fragment has a
        // context and the alert has a destinationUrl; otherwise the tap only logs.
        homeAlertAdapter = HomeAlertListAdapter { news, _ ->
            logFirebaseEventWithBuilder(
                "select_content",
                EmergencyAnalyticsLambda(news)
            )
            context?.let { ctx ->
                news.destinationUrl?.let { url ->
                    customUrlHandler.handleUrl(ctx, url, HomeAlertWebViewLambda(this, news))
                }
            }
        }
        binding.recyclerViewTop.adapter = homeAlertAdapter
        binding.recyclerViewTop.context?.let {
            binding.recyclerViewTop.addItemDecoration(HomeAlertItemDecoration(it))
        }

        binding.constraintTop.setOnClickListener(ApplyButtonClickListener(this, 13))

        binding.constraintBottom.setOnClickListener(ApplyButtonClickListener(this, 14))

        binding.textFirst.setOnClickListener(ApplyButtonClickListener(this, 15))

        // Flyer or cancelled coupons open the detail screen when refundable, or when visible and
        // the user is logged in. Otherwise a login dialog opens. For example, a visible flyer
        // coupon tapped by a guest gets the dialog. Other coupons check isRequireVerify first and
        // then isEnabled. A coupon with neither flag is only logged.
        appCouponAdapter = AppCouponListAdapter { coupon, position ->
            logFirebaseEventWithBuilder(
                "select_content",
                CouponAnalyticsAction(position, coupon)
            )
            val isLogin = userDataModel.isLoggedIn()
            val isLinkedPointCard = userDataModel.isMember()
            if (coupon is FlyerCouponItem || coupon.isCancelled) {
                if (coupon.isRefundable || (coupon.isVisible && isLogin)) {
                    navigateTo(
                        navController,
                        R.id.homeFragment,
                        R.id.action_homeFragment_to_appCouponDetailActivity,
                        bundleOf("COUPON" to coupon)
                    )
                } else {
                    showLoginConfirmationDialog(this)
                }
            } else {
                when {
                    coupon.isRequireVerify -> {
                        when (isLogin) {
                            // ログインしている
                            true -> {
                                navigateTo(
                                    navController,
                                    R.id.homeFragment,
                                    R.id.action_homeFragment_to_appCouponDetailActivity,
                                    bundleOf("COUPON" to coupon)
                                )
                            }
                            false -> showLoginConfirmationDialog(this)
                        }
                    }
                    coupon.isEnabled -> {
                        when (isLogin) {
                            // An enabled coupon needs both login and a linked point card. A
                            // logged-in user without one gets a dialog whose OK returns as
                            // REQUEST_CODE_LINK_POINT_CARD and reloads the member card.
                            true -> when (isLinkedPointCard) {
                                true -> navigateTo(
                                    navController,
                                    R.id.homeFragment,
                                    R.id.action_homeFragment_to_appCouponDetailActivity,
                                    bundleOf("COUPON" to coupon)
                                )
                                false -> TextDialogFragment.Builder().apply {
                                    setTitleRes(R.string.home_dialog_need_link_point_card_title)
                                    setMessageRes(R.string.home_dialog_need_link_point_card_message)
                                    cancelable = false
                                    setPositiveButtonRes(R.string.home_dialog_link_point_card_button)
                                    setNegativeButtonRes(R.string.dialog_btn_cancel)
                                    setTargetFragment(this@HomeFragment, REQUEST_CODE_LINK_POINT_CARD)
                                }.build().showIn(parentFragmentManager)
                            }
                            false -> showLoginConfirmationDialog(this)
                        }
                    }
                }
            }
        }
        binding.recyclerViewSecond.adapter = appCouponAdapter
        binding.recyclerViewSecond.context?.let {
            binding.recyclerViewSecond.addItemDecoration(AppCouponItemDecoration(it))
        }

        binding.textSecond.setOnClickListener(ApplyButtonClickListener(this, 1))

        trialCouponAdapter = TrialCouponAdapter { coupon, i ->
            logFirebaseEventWithBuilder(
                "select_content",
                TrialCouponAnalyticsLambda(i, coupon)
            )
            // Guests also get a RETURN_DESTINATION, so the trial coupon detail screen receives the
            // Home point-card flow. Logged-in users get only the coupon.
            val bundle = if (!userDataModel.isLoggedIn()) {
                bundleOf(
                    "COUPON" to coupon.trialCouponItem,
                    "RETURN_DESTINATION" to ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.Home))
                )
            } else {
                bundleOf("COUPON" to coupon.trialCouponItem)
            }
            navigateTo(
                navController,
                R.id.homeFragment,
                R.id.action_homeFragment_to_trialCouponDetailActivity,
                bundle
            )
        }
        binding.recyclerViewSeventh.adapter = trialCouponAdapter
        binding.recyclerViewSeventh.context?.let {
            binding.recyclerViewSeventh.addItemDecoration(TrialCouponItemDecoration(it))
        }

        binding.textThird.setOnClickListener(ApplyButtonClickListener(this, 2))

        // MideTia, Mileage and Lottery items need login and membership. BelveTix and Regular items
        // need login only. Any other CampaignItem type is only logged.
        campaignAdapter = CampaignListAdapter2 { item, position ->
            logFirebaseEventWithBuilder("select_content", CampaignAnalyticsLambda(position, item))
            when (item) {
                is CampaignItem.MideTiaItem -> when {
                    userDataModel.isLoggedIn() -> if (userDataModel.isMember()) {
                        navigateTo(
                            navController,
                            R.id.homeFragment,
                            R.id.action_homeFragment_to_mideTiaActivity,
                            bundleOf("mideTiaItem" to item.item)
                        )
                    } else {
                        // The registration dialog is shown in childFragmentManager under
                        // REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN. Its answer is received by the
                        // HomeResultListener registered with that key in onViewCreated.
                        PointCardRegistrationDialogFragment.newInstance(REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN)
                            .show(
                                childFragmentManager,
                                POINT_CARD_REGISTRATION_DIALOG_FRAGMENT_TAG
                            )
                    }
                    else -> TextDialogFragment.Builder().apply {
                        setTitleRes(R.string.lid_login_confirmation_dialog_login_and_point_card_title)
                        setMessageRes(R.string.lid_login_confirmation_dialog_login_and_point_card_message)
                        cancelable = false
                        setPositiveButtonRes(R.string.lid_login_confirmation_dialog_login_button)
                        setNegativeButtonRes(R.string.dialog_btn_cancel)
                        setTargetFragment(this@HomeFragment, REQUEST_CODE_LOGIN_FROM_CAMPAIGN)
                    }.build().showIn(parentFragmentManager)
                }
                is CampaignItem.BelveTixItem -> when {
                    userDataModel.isLoggedIn() -> navigateTo(
                        navController,
                        R.id.homeFragment,
                        R.id.action_homeFragment_to_belveTixActivity,
                        bundleOf("BUNDLE_CAMPAIGN" to item.item)
                    )
                    else -> showLoginConfirmationDialog(this)
                }
                is CampaignItem.RegularItem -> when {
                    userDataModel.isLoggedIn() -> navigateTo(
                        navController,
                        R.id.homeFragment,
                        R.id.action_homeFragment_to_regularCampaignActivity,
                        bundleOf("CAMPAIGN" to item.item)
                    )
                    else -> showLoginConfirmationDialog(this)
                }
                is CampaignItem.MileageItem -> when {
                    userDataModel.isLoggedIn() -> if (userDataModel.isMember()) {
                        navigateTo(
                            navController,
                            R.id.homeFragment,
                            R.id.action_homeFragment_to_mileageCampaignActivity,
                            bundleOf("CAMPAIGN" to item.item, "CAMPAIGN_NAME" to item.item.name)
                        )
                    } else {
                        PointCardRegistrationDialogFragment.newInstance(REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN)
                            .show(
                                childFragmentManager,
                                POINT_CARD_REGISTRATION_DIALOG_FRAGMENT_TAG
                            )
                    }
                    else -> TextDialogFragment.Builder().apply {
                        setTitleRes(R.string.lid_login_confirmation_dialog_login_and_point_card_title)
                        setMessageRes(R.string.lid_login_confirmation_dialog_login_and_point_card_message)
                        cancelable = false
                        setPositiveButtonRes(R.string.lid_login_confirmation_dialog_login_button)
                        setNegativeButtonRes(R.string.dialog_btn_cancel)
                        setTargetFragment(this@HomeFragment, REQUEST_CODE_LOGIN_FROM_CAMPAIGN)
                    }.build().showIn(parentFragmentManager)
                }
                is CampaignItem.LotteryItem -> when {
                    userDataModel.isLoggedIn() -> if (userDataModel.isMember()) {
                        navigateTo(
                            navController,
                            R.id.homeFragment,
                            R.id.action_homeFragment_to_lotteryCampaignActivity,
                            bundleOf("EXTRA_LOTTERY_CAMPAIGN" to item.item)
                        )
                    } else {
                        PointCardRegistrationDialogFragment.newInstance(REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN)
                            .show(
                                childFragmentManager,
                                POINT_CARD_REGISTRATION_DIALOG_FRAGMENT_TAG
                            )
                    }
                    else -> TextDialogFragment.Builder().apply {
                        setTitleRes(R.string.lid_login_confirmation_dialog_login_and_point_card_title)
                        setMessageRes(R.string.lid_login_confirmation_dialog_login_and_point_card_message)
                        cancelable = false
                        setPositiveButtonRes(R.string.lid_login_confirmation_dialog_login_button)
                        setNegativeButtonRes(R.string.dialog_btn_cancel)
                        setTargetFragment(this@HomeFragment, REQUEST_CODE_LOGIN_FROM_CAMPAIGN)
                    }.build().showIn(parentFragmentManager)
                }
                else -> Unit
            }
        }
        binding.recyclerViewThird.adapter = campaignAdapter
        binding.recyclerViewThird.context?.let {
            binding.recyclerViewThird.addItemDecoration(CampaignItemDecoration(it))
        }

        binding.textFourth.setOnClickListener(ApplyButtonClickListener(this, 3))

        // Both easy-login buttons log the same event and call the same entry point, each with a
        // 4000 ms interval passed to setOnSafeClickListener. easyPayDelegator is only assigned in
        // onViewCreated.
        binding.btnLidPromotionCalbeZa.root.setOnSafeClickListener(TimeUnit.SECONDS.toMillis(4)) {
            logFirebaseEventWithBuilder(
                "select_content",
                CalbeZaAnalyticsLambda
            )
            easyPayDelegator.startEasyLogin()
        }
        binding.btnPointCardCalbeZa.root.setOnSafeClickListener(TimeUnit.SECONDS.toMillis(4)) {
            logFirebaseEventWithBuilder(
                "select_content",
                CalbeZaAnalyticsLambda
            )
            easyPayDelegator.startEasyLogin()
        }

        // The close buttons of the two easy-login banners use actions 4 and 5.
        binding.btnLidPromotionCalbeZa.closeButton.setOnClickListener(ApplyButtonClickListener(this, 4))

        binding.btnPointCardCalbeZa.closeButton.setOnClickListener(ApplyButtonClickListener(this, 5))

        newProductAdapter = NewProductAdapter { news, i ->
            logFirebaseEventWithBuilder(
                "select_content",
                NewItemAnalyticsLambda(news, i)
            )
            // Same flow as the alert list: log the tap, then hand the destination URL to
            // customUrlHandler if there is a context and a URL.
            context?.let { ctx ->
                news.destinationUrl?.let { url ->
                    customUrlHandler.handleUrl(
                        ctx,
                        url,
                        NewProductWebLambda(this, news)
                    )
                }
            }
        }
        binding.recyclerViewFourth.adapter = newProductAdapter
        binding.recyclerViewFourth.context?.let {
            binding.recyclerViewFourth.addItemDecoration(NewProductItemDecoration(it))
        }

        otherFeatureAdapter = OtherFeatureAdapter(requireContext()) { otherFeature ->
            logFirebaseEventWithBuilder(
                "select_content",
                FunctionsAnalyticsLambda(otherFeature)
            )
            // requireContext is called at tap time, so this throws if a tap arrives after the
            // fragment is detached. Items without a destinationUrl are only logged.
            otherFeature.destinationUrl?.let {
                customUrlHandler.handleUrl(requireContext(), it, OtherFeatureWebLambda(this, otherFeature))
            }
        }
        binding.recyclerViewSixth.adapter = otherFeatureAdapter
        binding.recyclerViewSixth.addItemDecoration(OtherFeatureItemDecoration(requireContext()))

        // calbeZaCampaign must exist before onViewCreated, which observes its loginInProgress.
        // onActivityResult also relies on it being set.
        calbeZaCampaign = CalbeZaLoginController(
            this,
            auIdLoginFacadeFactory
        ) { message ->
            TextDialogFragment.Builder().apply {
                // Any message the controller reports is shown as an error dialog that cannot be
                // cancelled.
                setTitleRes(R.string.dialog_error_title)
                setMessage(message)
                cancelable = false
            }.build().showIn(parentFragmentManager)
        }
        binding.cardFirst.setOnClickListener(ApplyButtonClickListener(this, 6))

        eventOrderDataBinding.recyclerView.apply {
            adapter = groupAdapter
            // Setting itemAnimator to null turns off the change animations for updates to
            // groupAdapter's list.
            itemAnimator = null
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-scroll and drops the scroll listener while paused. onResume adds a new
        // listener if it is still needed, but it does not restart auto-scroll itself.
        eventJob?.cancel()
        removeScrollListener()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("HomeFragment onResume")
        // Recomputed on every resume from the repository's current value, and observed by
        // TorteBexEmptyLambda.
        homeViewModel.isTorteBexEmpty.value = homeViewModel.torteBexRepository.torteBex == null
        MarketingCloudHelper.requestInAppNotification(requireContext())

        // Read once, then used both by the SDK push toggle and by the background property update
        // below.
        val isNotificationEnabled = NotificationHelper.isNotificationEnabled(requireContext())
        SFMCSdk.requestSdk(PushToggleListener(isNotificationEnabled))

        val now = OffsetDateTime.now()
        // Ordinal 0 sets a plain gray background, ordinal 1 sets the tiled image, and any other
        // ordinal leaves headerBackground unchanged.
        val seasonOrdinal = homeViewModel.homeModel.getDateSchedule(now).ordinal
        val headerBackground = homeViewModel.headerBackground
        val viewModelContext = homeViewModel.context
        when (seasonOrdinal) {
            0 -> headerBackground.value =
                viewModelContext.resources.getDrawable(R.color.grayScale50, null)
            1 -> headerBackground.value =
                viewModelContext.resources.getDrawable(R.drawable.tile_image_background_hapilaw01, null)
        }
        // Each resume asks for a fresh load of every home section and starts the subscription. The
        // results come back through the observers registered in onViewCreated.
        homeViewModel.loadHome()
        homeViewModel.loadPickupBanners()
        homeViewModel.loadCoupons()
        homeViewModel.loadCampaigns()
        Logger.log("Subscribe kicked")
        homeViewModel.startSubscription()

        (activity as? ActivityBase)?.firebaseAnalytics?.let { analytics ->
            if (userDataModel.memo.isNotNullOrEmpty()) {
                analytics.setUserId(userDataModel.memo)
            }
        }
        logFirebaseEvent("screen_view", "screen_name", "home")
        // If a message id is pending and not yet shown, it is marked displayed before the SDK
        // call, so a later resume does not show it again. With no pending id, the screen event is
        // logged instead. With an id that was already shown, neither happens.
        if (MarketingCloudHelper.currentMessageId != null) {
            if (!MarketingCloudHelper.isMessageDisplayed) {
                MarketingCloudHelper.currentMessageId?.let { messageId ->
                    MarketingCloudHelper.isMessageDisplayed = true
                    SFMCSdk.requestSdk { sdk ->
                        sdk.mp { pushModule -> pushModule.inAppMessageManager.showMessage(messageId) }
                    }
                }
            }
        } else {
            logScreenEvent("home_messaging")
        }
        // Logged on every resume, whatever the in-app message state.
        logBrazeEvent("home_messaging")
        // Reads the flow's current value once. Later changes reach the view through the collector
        // started in onViewCreated.
        if (homeViewModel.shouldShowSelfPayButton.value) {
            logFirebaseEvent(
                "view_item",
                "item_id",
                "selfpay_btn"
            )
        }
        // paymentType is read on the main thread first. Only applyPropertyUpdate runs on the IO
        // dispatcher, inside lifecycleScope, which cancels it when the fragment is destroyed.
        val paymentType = easyPayModel.paymentType
        lifecycleScope.launch(Dispatchers.IO) {
            applyPropertyUpdate(paymentType, isNotificationEnabled)
        }
        // getGlobalVisibleRect returns true when any part of cardFirst is on screen. In that case
        // the notice is marked read at once; otherwise a scroll listener waits for it to appear.
        // onPause removes that listener, so each resume starts with none.
        val isVisible = binding.cardFirst.getGlobalVisibleRect(visibleRect)
        if (isVisible) {
            homeViewModel.markNoticeAsRead()
        } else {
            scrollListener = ScrollVisibilityListener(this).also {
                binding.scrollView.viewTreeObserver.addOnScrollChangedListener(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null event is written as null, and onCreate then restores null.
        outState.putSerializable(KEY_HOME_SCREEN_EVENT, this.homeScreenEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings item returns true to mark the click handled. Returning false for any other
        // id leaves it to other handlers.
        addMenuResourceDefault(R.menu.menu_home) { itemId ->
            when (itemId) {
                R.id.menu_item_setting -> {
                    logFirebaseEventWithBuilder("select_content", SettingsIconAnalyticsLambda)
                    navigateTo(navController, R.id.homeFragment, R.id.action_global_settingsActivity)
                    true
                }
                else -> false
            }
        }
        // Created here and not in onCreateView. Clicks and the fallback branch of onActivityResult
        // rely on it already being set.
        easyPayDelegator = CalbeZaLoginController2(this, auIdLoginFacadeFactory, calbeZaModel, uidLogModel, easyPayModel)

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again on the next onViewCreated.
        loginViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorDismissHandler(this)))
        homeViewModel.torteBexRefreshEvent.observe(viewLifecycleOwner, EventObserver(TorteBexRefreshHandler(this)))
        homeViewModel.alerts.observe(viewLifecycleOwner, Observer(HomeAlertListLambda(this)))
        homeViewModel.appCoupons.observe(viewLifecycleOwner, Observer(AppCouponListLambda(this)))
        homeViewModel.trialCoupons.observe(viewLifecycleOwner, Observer(TrialCouponListLambda(this)))
        homeViewModel.campaigns.observe(viewLifecycleOwner, Observer(CampaignListObserver(this)))
        homeViewModel.newProducts.observe(viewLifecycleOwner, Observer(NewProductListObserver(this)))
        homeViewModel.torteBexResultEvent.observe(viewLifecycleOwner, EventObserver(TorteBexResultHandler(this)))
        homeViewModel.brateTecManagementEvent.observe(viewLifecycleOwner, EventObserver(OpenBrateTecManagementLambda(this)))
        homeViewModel.brateTecAutoSettingEvent.observe(viewLifecycleOwner, EventObserver(OpenBrateTecAutoSettingLambda(this)))
        homeViewModel.otherFeatures.observe(viewLifecycleOwner, Observer(SubmitAlertsLambda(this)))
        homeViewModel.noticeState.observe(viewLifecycleOwner, Observer(LoadBannerImageLambda(this)))
        homeViewModel.pointCardInfo.observe(viewLifecycleOwner, Observer(HeaderTextBindingLambda(this)))
        homeViewModel.authResultEvent.observe(viewLifecycleOwner, EventObserver(MainStateUpdateAction(this)))
        homeViewModel.pickupBannersEvent.observe(viewLifecycleOwner, EventObserver(PickupBannerUpdateAction(this)))
        homeViewModel.homeSummary.observe(viewLifecycleOwner, Observer(EventOrderBannerUpdater(this)))
        homeViewModel.isTorteBexEmpty.observe(viewLifecycleOwner, Observer(TorteBexEmptyLambda(this)))
        homeViewModel.termsRevisionEvent.observe(viewLifecycleOwner, EventObserver(OpenTermsRevisionAction(this)))
        homeViewModel.scrollEvent.observe(viewLifecycleOwner, EventObserver(ShowFlagSetterLambda(this)))
        homeViewModel.couponImpressionEvent.observe(viewLifecycleOwner, EventObserver(CouponImpressionLambda(this)))
        homeViewModel.homeItems.observe(viewLifecycleOwner, Observer(ListUpdater(this)))
        homeViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver(SelectContentTracker(this)))
        homeViewModel.calbeZaEnabled.observe(viewLifecycleOwner, Observer(VisibilityToggleLambda(this)))
        homeViewModel.urlEvent.observe(viewLifecycleOwner, EventObserver(HomeCustomSchemeLambda(this)))
        homeViewModel.urlPairEvent.observe(viewLifecycleOwner, EventObserver(SporderSelectionAction(this)))
        homeViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(OpenUrlClickAction(this)))
        homeViewModel.authEvent.observe(viewLifecycleOwner, EventObserver(HomeStateLambda(this)))
        loginViewModel.logoutLoading.observe(viewLifecycleOwner, Observer(LoadingVisibilityLambda(this)))
        loginViewModel.loginStateEvent.observe(viewLifecycleOwner, EventObserver(AutoLoginResultHandler(this)))
        mainActivityViewModel.uriEvents.observe(viewLifecycleOwner, EventObserver(CalbeZaUriHandler(this)))
        mainActivityViewModel.unitEvents.observe(viewLifecycleOwner, EventObserver(UnitEventHandler(this)))
        mainActivityViewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver(ReloadTrigger(this)))
        mainActivityViewModel.dialogEvents.observe(viewLifecycleOwner, EventObserver(DialogEventHandler(this)))
        // LoadingVisibilityLambda also observes logoutLoading above, so two sources drive the same
        // loading UI.
        calbeZaCampaign.loginInProgress.observe(viewLifecycleOwner, Observer(LoadingVisibilityLambda(this)))
        homeViewModel.exceptionEvent.observe(viewLifecycleOwner, EventObserver(ErrorHandlerAction(this)))
        homeViewModel.pointCardEvent.observe(viewLifecycleOwner, EventObserver(PointCardImageBindingLambda(this)))
        homeViewModel.registrableError.observe(viewLifecycleOwner, EventObserver(RegistrableErrorLambda(this)))
        homeViewModel.openUrlEvent.observe(viewLifecycleOwner, EventObserver(OpenUrlLambda(this)))
        homeViewModel.errorCode.observe(viewLifecycleOwner, Observer(RegisterErrorMessageLambda(this)))
        homeViewModel.calbeZaStatus.observe(viewLifecycleOwner, Observer(CalbeZaBalanceBindingLambda(this)))

        // Both blind icons start INVISIBLE, which keeps their layout space.
        binding.btnLidPromotionCalbeZa.iconBlind.visibility = View.INVISIBLE
        binding.btnPointCardCalbeZa.iconBlind.visibility = View.INVISIBLE

        homeViewModel.zalnoriaRegisterEvent.observe(viewLifecycleOwner, EventObserver(ZalnoriaRegisterLambda(this)))
        homeViewModel.torteBexStateEvent.observe(viewLifecycleOwner, EventObserver(TorteBexStateLambda(this)))
        homeViewModel.userData.observe(viewLifecycleOwner, Observer(PointCardImageLambda(this)))
        homeViewModel.switchPointCardEvent.observe(viewLifecycleOwner, EventObserver(ShowSwitchPointCardDialogLambda(this)))

        // launchWhenStarted suspends the collection while the fragment is below STARTED.
        // BottomSpaceCollector gets every value of shouldShowSelfPayButton.
        lifecycleScope.launchWhenStarted {
            homeViewModel.shouldShowSelfPayButton.collect(BottomSpaceCollector(this@HomeFragment))
        }

        // Fragment results from child dialogs with these request keys reuse the same
        // HomeResultListener tags 0 and 1 as the two activity result launchers.
        childFragmentManager.setFragmentResultListener(REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN, viewLifecycleOwner, HomeResultListener(this, 0))

        childFragmentManager.setFragmentResultListener(REQUEST_SWITCH_POINT_CARD, viewLifecycleOwner, HomeResultListener(this, 1))
    }

    /**
     * Runs the runnable for any button, and ignores the dialog and the button index.
     */
    private class RunnableClickListener(private val runnable: HomeActionRunnable) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, position: Int) {
            runnable.run()
        }
    }

    /**
     * Registered by onResume while cardFirst is off-screen. On the first scroll that shows the
     * card, it marks the notice read and removes itself, so markNoticeAsRead runs once per
     * registration.
     */
    class ScrollVisibilityListener(private val fragment: HomeFragment) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            val isVisible = fragment.binding.cardFirst.getGlobalVisibleRect(visibleRect)
            if (isVisible) {
                fragment.homeViewModel.markNoticeAsRead()
                fragment.removeScrollListener()
            }
        }
    }

    companion object {
        /**
         * Every integer request code here is distinct, which onActivityResult's when needs to
         * route each result to exactly one branch.
         */
        private const val REQUEST_CODE_ZALNORIA_REGISTRATION = 0
        private const val REQUEST_CODE_VERIFY_ACCOUNT = 2
        private const val REQUEST_CODE_RESERVATION = 3
        private const val REQUEST_CODE_ACTIVATE_POINT_CARD = 4
        private const val REQUEST_CODE_BACK_HOME = 6
        private const val REQUEST_CODE_LAUNCH_FLYER = 7
        private const val REQUEST_CODE_SELECT_POINT_CARD = 10
        private const val REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV2 = 11
        private const val REQUEST_CODE_POINT_CARD_CHECK = 20
        private const val REQUEST_CODE_LOGIN = 30
        private const val REQUEST_CODE_SELECT_POINT_CARD_MOVE_TO_AUTH_WV = 31
        private const val REQUEST_CODE_LOGIN_FROM_CAMPAIGN = 32
        private const val REQUEST_CODE_LAUNCH_AU_PAY_LOTTERY = 33
        private const val REQUEST_CODE_LINK_POINT_CARD = 34
        /**
         * Request keys for fragment results from child dialogs, matching the listeners in
         * onViewCreated.
         */
        private const val REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN = "REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN"
        private const val REQUEST_SWITCH_POINT_CARD = "REQUEST_SWITCH_POINT_CARD"
        private const val POINT_CARD_REGISTRATION_DIALOG_FRAGMENT_TAG = "point_card_registration"
        /**
         * Bundle key that onSaveInstanceState and onCreate use for homeScreenEvent.
         */
        private const val KEY_HOME_SCREEN_EVENT = "KEY_HOME_SCREEN_EVENT"

        /**
         * ホーム画面（ナビゲーションドロワーを表示する）を開く要求が発生した。
         */
        private const val EXTRA_POINT_CARD_REGISTRATION =
            "POINT_CARD_REGISTRATION"

        /**
         * ポイントカードの登録が完了した。
         */
        private const val POINT_CARD_REGISTRATION_COMPLETE =
            "POINT_CARD_REGISTRATION_COMPLETE"

        /**
         * ポイントカードが正常に登録された場合のフラグ。
         */
        private const val BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG =
            "BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG"

        /**
         * KEY Id for Ponta point card get from Setting 利用登録
         */
        const val KEY_POINT_CARD_REGISTERED = "KEY_POINT_CARD_REGISTERED"

        /**
         * KEY Id for Ponta point card get from Setting 利用登録
         */
        const val KEY_POINT_CARD_SELECT = "KEY_POINT_CARD_SELECT"

        /**
         * KEY Id for initial Ponta POINT card 利用登録
         */
        const val KEY_POINT_CARD_REGISTRATION_COMPLETED = "KEY_POINT_CARD_REGISTRATION_COMPLETED"

        /**
         * KEY Id for 生年月日登録
         */
        const val KEY_RESULT_REGISTER_DATE_OF_BIRTH = "KEY_RESULT_REGISTER_DATE_OF_BIRTH"

        /**
         * One shared Rect that every getGlobalVisibleRect call in this class overwrites. Only its
         * return value is used, not its contents.
         */
        val visibleRect = Rect()

        /**
         * Builds arguments for this fragment that onActivityCreated turns into
         * HomeAction.Scrolling(isPointCardRegistered) on first creation.
         */
        fun createRegistrationCompleteArgs(isPointCardRegistered: Boolean): Bundle {
            return bundleOf(
                POINT_CARD_REGISTRATION_COMPLETE to true,
                BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG to isPointCardRegistered
            )
        }

        /**
         * The dialog cannot be cancelled by tapping outside, and it targets REQUEST_CODE_LOGIN, so
         * OK reaches startLoginActivity through onActivityResult.
         */
        fun showLoginConfirmationDialog(
            fragment: HomeFragment
        ) {
            TextDialogFragment.Builder().apply {
                setTitleRes(R.string.lid_login_confirmation_dialog_login_title)
                setMessageRes(R.string.lid_login_confirmation_dialog_login_message)
                cancelable = false
                setPositiveButtonRes(R.string.lid_login_confirmation_dialog_login_button)
                setNegativeButtonRes(R.string.dialog_btn_cancel)
                setTargetFragment(fragment, REQUEST_CODE_LOGIN)
            }.build().showIn(fragment.parentFragmentManager)
        }

        @DrawableRes
        fun getPointCardLogo(type: PointCardType?): Int {
            return when (type) {
                PointCardType.PONTA -> R.drawable.ic_logo_ponta_with_character
                else -> R.drawable.ic_logo_dpoint_tate_a
            }
        }
    }

    /**
     * 次のバナーを表示する（最後のバナーの次は、最初のバナーが表示される）
     */
    fun startPickupBannerAutoScroll(intervalMillis: Long) {
        // Cancelling first guarantees at most one auto-scroll job, even when this is called
        // repeatedly.
        eventJob?.cancel()

        // Because the cancel above has already run, calling this while the banner is hidden stops
        // scrolling without starting a new job.
        if (!pickupBannerVisible) return

        val recyclerView = binding.pickupBannerRecyclerView
        // The cast throws ClassCastException if the banner list uses another layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Runs on the main thread because it reads and scrolls the RecyclerView. lifecycleScope
        // cancels it when the fragment is destroyed.
        eventJob = lifecycleScope.launch(Dispatchers.Main) {
            // The first scroll happens only after one full interval, not at once.
            delay(intervalMillis)

            while (true) {
                // With 3 banners and index 2 the last visible one, the next position is 3, which
                // is not below 3, so it wraps to 0. With nothing visible the last position is -1,
                // so the next is 0.
                val nextPickupBannerPosition = layoutManager.findLastVisibleItemPosition() + 1
                // A missing adapter counts as zero items, which always sends the scroll to
                // position 0.
                val itemCount: Int = recyclerView.adapter?.itemCount ?: 0

                // 最後のバナーの次は、最初のバナーが表示される
                val scrollToPosition = if (nextPickupBannerPosition < itemCount) {
                    nextPickupBannerPosition
                } else {
                    0
                }
                recyclerView.smoothScrollToPosition(scrollToPosition)

                // The loop has no exit of its own. It stops only when eventJob is cancelled or
                // lifecycleScope ends.
                delay(intervalMillis)
            }
        }
    }
}
