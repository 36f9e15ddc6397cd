/*
 * Hosts the main screen: a five-tab bottom navigation bar and a toolbar that share one
 * NavController, plus a hub that turns incoming intents and deep-link URIs into tab changes,
 * navigations or other activities. onCreate and onNewIntent first send the user to
 * FirstTimeActivity when setup is not ready or is locked. Next they request the notification
 * permission or create the default channel, then pass the intent to handleIntent. handleIntent
 * tries intent extras before the URI and hands the URI to handleUri. onCreate connects view-model
 * LiveData to small observer classes, and the isRedirectedToMyBox flag lets handleIntent tell the
 * next onResume to do nothing.
 */
package jp.co.lorrovia.presentation.scenes

import app.dialog4.LdiAlertDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.dialog2.ButtonDialogFragment
import java.time.OffsetDateTime
import jp.co.lorrovia.AndroidApplication
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MainScreenBinding
import jp.co.lorrovia.extensions.getScreenSize
import jp.co.lorrovia.presentation.scenes.ageverify.AgeVerifyViewModel
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController
import jp.co.lorrovia.presentation.scenes.campaign.CampaignFragment
import jp.co.lorrovia.presentation.scenes.coupon.CouponTab
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeActivity
import jp.co.lorrovia.presentation.scenes.home.HomeFragment
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.lid.LoginForCustomUrlSchemeContract
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel
import jp.co.lorrovia.presentation.scenes.lid.RequestLidDialogFragment
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity
import jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel
import jp.co.lorrovia.presentation.scenes.webview.PointCardRegisterContract
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.NotificationHelper
import jp.co.lorrovia.utils.triggerEvent
import listeners.ClickListener
import listeners.ReducedTaxRateResetTarget
import kotlin.math.roundToInt

class MainActivity : ActivityBase(), ReducedTaxRateResetTarget {

    private val requestReviewViewModel: RequestReviewViewModel by viewModels()

    /**
     * Assigned only in onCreate, after the first-time check lets it continue; onResume,
     * selectBottomNavItem and selectTabAndNavigate all read it, so they depend on that assignment.
     */
    lateinit var binding: MainScreenBinding

    private val loginViewModel: LoginViewModel by viewModels()

    private val taxRateViewModel: ReducedTaxRateViewModel by viewModels()

    // ClickListener type 10 (the app-finish dialog) resets it before finishing.
    override fun resetReducedTaxRate() = taxRateViewModel.reset()

    val mainViewModel: MainActivityViewModel by viewModels()

    /**
     * Resolved lazily because the nav host view exists only after setContentView in onCreate; the
     * first access has to come after that.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    /**
     * Built on first access and then reused, so its bounds keep the screen width seen at that
     * moment; position 3 is the fourth tab, counting from zero.
     */
    val myBoxBadgeDrawable = lazy {
        createBadgeDrawable(3)
    }

    val couponBadgeDrawable = lazy {
        createBadgeDrawable(4)
    }

    /**
     * Returns the badge drawable with fixed pixel bounds, or null when the resource cannot be
     * loaded. Example: at 1080 px width and density 3, the tab is 216 px and position 3 gives left
     * 750, top margin minus 6, size 69 by 45.
     */
    private fun createBadgeDrawable(position: Int): Drawable? {
        val badgeWidth = dpToPx(23)
        val badgeHeight = dpToPx(15)
        // The badge top is the bottom-navigation margin dimension minus 2 dp, which lifts it
        // slightly above that margin.
        val badgeTop = resources.getDimensionPixelSize(jp.bravovel.calbeza.R.dimen.design_bottom_navigation_margin) - dpToPx(2)
        // the bottom navigation holds five tabs of equal width
        val tab = getScreenSize().first / 5
        // This centres a 24 dp icon slot inside the tab, then shifts 10 dp right. With a 216 px
        // tab at density 3: (216 - 72) / 2 = 72, plus 30, plus 216 × position.
        val badgeLeft = tab * position + (tab - dpToPx(24)) / 2 + dpToPx(10)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_footer_icon_badge_new)
        drawable?.bounds = Rect().also {
            it.set(
                badgeLeft,
                badgeTop,
                badgeLeft + badgeWidth,
                badgeTop + badgeHeight
            )
        }
        return drawable
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    val webViewLauncher =
        registerForActivityResult(PointCardRegisterContract(), MainNavigationCallback(this, 1)::onActivityResult)

    private val ageVerifyViewModel: AgeVerifyViewModel by viewModels()

    /**
     * 通知の権限状態を取得するための ActivityResultLauncher.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            // 通知の権限リクエスト用契約
            ActivityResultContracts.RequestPermission(),
            MainNavigationCallback(this, 2)::onActivityResult
        )

    /**
     * カスタムURLスキームからLIDログインするための ActivityResultLauncher.
     */
    private val customUrlSchemeLauncher =
        registerForActivityResult(
            // カスタムURLスキームのリクエスト用契約
            LoginForCustomUrlSchemeContract(),
            // 特定の処理を実行しない
            {}
        )

    /**
     * LID ログイン要求ダイアログからの結果を受け取るためのリスナー.
     * ダイアログの「OK」ボタンがクリックされたときに、カスタムURLスキームからのログインを開始します。
     */
    private val lidLoginListener = object : RequestLidDialogFragment.OkResultListener() {
        override fun onOkResult() {
            customUrlSchemeLauncher.launch(true)
        }
    }

    /**
     * The four ids passed to AppBarConfiguration are treated as top-level destinations, so the
     * toolbar shows no up arrow on them.
     */
    override fun setupToolbar(toolbar: Toolbar) {

        toolbar.setupWithNavController(
            navController,
            AppBarConfiguration.Builder(R.id.homeFragment, R.id.campaignFragment, R.id.couponFragment, R.id.topicsFragment).build()
        )

        super.setupToolbar(toolbar)

        // Added after super.setupToolbar, so this listener reacts to every destination change from
        // then on.
        navController.addOnDestinationChangedListener(ToolbarDestinationListener(this, toolbar, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The branches are exclusive. A redirect skips the permission request, and on API 33 and
        // above the default channel is not created here.
        when {
            // The early return comes before setContentView, so binding stays unset and none of the
            // setup below happens for this instance.
            !mainViewModel.firstTimeModel.isReady() || mainViewModel.firstTimeModel.isLocked() -> {
                startActivity(Intent(this, FirstTimeActivity::class.java))
                finish()
                return
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                notificationPermissionLauncher.launch(permission)
            }

            else -> NotificationHelper.createDefaultChannel(this)
        }

        // This must run before setupToolbar and everything else below, because they all read
        // binding or the navController that it makes findable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setupToolbar(binding.toolbar)
        // A selection made from code through selectBottomNavItem also passes through this
        // listener, because setting selectedItemId fires it.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(MainNavigationCallback(this, 0))

        // An empty listener makes tapping the current tab again, or selecting it again from code,
        // do nothing.
        @Suppress("DEPRECATION")
        binding.bottomNavigation.setOnNavigationItemReselectedListener { }

        // Clearing the tint list lets each menu icon keep its own drawable colours.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomLayout.setOnClickListener(MainActionClickListener(this, 0))
        binding.backImage.setOnClickListener(MainActionClickListener(this, 1))

        // ログイン結果のオブザーブ
        loginViewModel.loginResultEvent.observe(this, EventObserver(LoginResultObserver(this)))
        loginViewModel.errorEvent.observe(this, EventObserver(MainActivityErrorHandler(this)))

        mainViewModel.topicsStatesLiveData
            .observe(this, Observer(HeaderNoticeIconSetter(this)))

        mainViewModel.couponEventsLiveData.observe(this, EventObserver(CouponDetailLauncher(this)))

        mainViewModel.messageEventsLiveData.observe(this, EventObserver(CouponErrorHandler(this)))

        mainViewModel.loadingStatesLiveData.observe(this, Observer(NewCampaignBadgeToggle(this)))

        mainViewModel.exceptionEventsLiveData.observe(this, EventObserver(ExceptionDisplayLambda(this)))

        mainViewModel.torteBexEventsLiveData.observe(this, EventObserver(WebViewTokenLauncher(this)))

        mainViewModel.loginEventsLiveData.observe(this, EventObserver(StoreSearchLauncher(this)))

        mainViewModel.sessionEventsLiveData.observe(this, EventObserver(CampaignNavigation(this)))
        mainViewModel.errorEventsLiveData.observe(this, Observer(CouponTabNavigation(this)))

        mainViewModel.networkEventsLiveData.observe(this, EventObserver(CouponNavigationLambda(this)))
        mainViewModel.flagState.observe(this, Observer(LoadingStateObserver(this)))

        // The intent is handled only on a fresh start, so a recreated activity does not replay a
        // deep link that was already handled.
        if (savedInstanceState == null) {
            intent?.let(this::handleIntent)
        }

        // This flag is set only when onCreate gets past the first-time redirect, and onDestroy
        // clears it again.
        AndroidApplication.startupDone = true
    }

    override fun onDestroy() {
        super.onDestroy()
        AndroidApplication.startupDone = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The stored intent has to be replaced first, because handleIntent reads the MyBox return
        // destination from this.intent rather than from its parameter.
        this.intent = intent

        when {
            !mainViewModel.firstTimeModel.isReady() || mainViewModel.firstTimeModel.isLocked() -> {
                startActivity(Intent(this, FirstTimeActivity::class.java))
                finish()
                return
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                notificationPermissionLauncher.launch(permission)
            }

            else -> NotificationHelper.createDefaultChannel(this)
        }

        intent?.let(this::handleIntent)
    }

    /**
     * Set by handleIntent when it opens MyBoxActivity, and cleared by the next onResume, which
     * then skips all its work once.
     */
    private var isRedirectedToMyBox = false

    override fun onResume() {
        super.onResume()

        // On a fresh start handleIntent runs before this, so a MyBox redirect also skips the first
        // onResume: no badge, no review prompt and no login call.
        if (isRedirectedToMyBox) {
            isRedirectedToMyBox = false
            return
        }

        // The coupon badge is drawn on the navigation bar's overlay only while the bar is shown
        // and the view model reports the badge as visible.
        if (binding.bottomNavigation.visibility == View.VISIBLE) {
            if (mainViewModel.isCouponBadgeVisibility()) {
                couponBadgeDrawable.value?.let(binding.bottomNavigation.overlay::add)
            }
        }
        val requestReviewModel = requestReviewViewModel.model
        if (requestReviewModel.isEnabled()) {
            requestReviewModel.setEnabled(false)
        }
        // The review dialog is shown only when the prompt reason's ordinal is 2. Before that, the
        // model is marked visible and auto-renew is turned off.
        if (requestReviewModel.getPromptReason().ordinal == 2) {
            requestReviewModel.setVisible(true)
            requestReviewModel.setAutoRenew(false)

            val title = getString(R.string.dialog_title_request_review)
            val message = getString(R.string.dialog_message_request_review)
            val fragment = ButtonDialogFragment()
            fragment.arguments = bundleOf(
                "MESSAGE" to message,
                "TITLE" to title,
                "POSITIVE_BUTTON" to R.string.dialog_button_request_review_negative,
                "NEGATIVE_BUTTON" to R.string.dialog_button_request_review_positive
            )
            // commitAllowingStateLoss lets the dialog be added even if the instance state has
            // already been saved, instead of throwing.
            supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }

        // This runs on every resume that was not a MyBox redirect.
        loginViewModel.performLogin(false)
    }

    override fun onBackPressed() {
        // On the top-level destinations, back asks whether to finish the app instead of leaving
        // the screen. scanStoreFragment is included here although the toolbar does not treat it as
        // top level.
        when (navController.currentDestination?.id) {
            R.id.homeFragment,
            R.id.couponFragment,
            R.id.campaignFragment,
            R.id.scanStoreFragment,
            R.id.topicsFragment ->
                LdiAlertDialog.showTwoButton(
                    this,
                    getString(R.string.dialog_title_app_finish),
                    getString(R.string.dialog_message_app_finish),
                    null,
                    ClickListener(this, 10)
                )

            else -> navController.navigateUp()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * Returns false and does nothing for ids other than the four tab ids. Only the coupon tab
     * receives args; the other three navigate with null.
     */
    fun navigateToTab(@IdRes tab: Int, args: Bundle?): Boolean {
        // popUpTo(tab, inclusive) removes any existing copy of the tab destination first, so
        // repeated navigation does not stack copies.
        val options = NavOptions.Builder().setPopUpTo(tab, true).build()
        when (tab) {
            R.id.nav_campaign,
            R.id.nav_home,
            R.id.nav_topics -> navController.navigate(tab, null, options)
            R.id.nav_coupon -> navController.navigate(tab, args, options)
            else -> return false
        }
        return true
    }

    private fun navigateToCampaign() {
        selectBottomNavItem(R.id.nav_campaign)
        navController.navigate(R.id.campaignFragment)
    }

    /**
     * The checks run in a fixed order and the first match ends handling: MyBox return destination,
     * URL extra, point-card request, registration done, payment error, then the data URI.
     */
    private fun handleIntent(intent: Intent) {
        val deeplink = this.intent.getParcelableExtra<ReturnDestination>("EXTRA_DESTINATION_FROM_EVENT_COUPON")
        if (deeplink != null) {
            startActivity(Intent(this, MyBoxActivity::class.java).putExtra("EXTRA_DESTINATION_FROM_EVENT_COUPON", deeplink))
            isRedirectedToMyBox = true
            return
        }

        // The URL opens in WebViewActivity with no transition animation, and the home tab is
        // selected underneath it.
        val url = intent.getStringExtra("BUNDLE_PARAMS_URL")
        if (url != null) {
            selectBottomNavItem(R.id.nav_home)
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("URL", url)
            startActivity(intent)
            overridePendingTransition(0, 0)
            return
        }
        if (intent.getBooleanExtra("REQUEST_POINT_CARD_REGISTRATION", false)) {
            selectBottomNavItem(R.id.nav_home)
            navController.navigate(R.id.homeFragment, bundleOf("POINT_CARD_REGISTRATION" to true))
            return
        }
        if (intent.getBooleanExtra("BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG", false)) {
            selectBottomNavItem(R.id.nav_home)
            navController.navigate(R.id.homeFragment, HomeFragment.createRegistrationCompleteArgs(true))
            return
        }
        if (intent.getBooleanExtra("PAY_ERROR", false)) {
            selectBottomNavItem(R.id.nav_home)
            val resultCode = intent.getStringExtra("PAY_ERROR_RESULT")
            // Result "10" gives the dialog-specific message and sets the ignore flag passed to the
            // listener. "9" or "11" gives the caution message. Any other value, including a
            // missing one, gives the plain failure message.
            val isIgnoreReceiveData = resultCode == "10"
            val alertDialogMessageId = when {
                isIgnoreReceiveData -> R.string.click_and_collect_payment_standby_pay_gmo_failed_dialog_message
                resultCode == "9" || resultCode == "11" -> R.string.click_and_collect_payment_standby_pay_failed_dialog_message_with_caution
                else -> R.string.click_and_collect_payment_standby_pay_failed_dialog_message
            }
            showDialogInternal(null, getString(alertDialogMessageId), NavigationDialogClickListener.KddsBarcodeStoreList(this, isIgnoreReceiveData))
            return
        }

        val data = intent.data
        if (data != null) {
            // handleUri returns true only for cases that must stop here. Hosts it does not know,
            // such as "common" and "age_check", fall through to the checks below.
            if (handleUri(data)) {
                return
            }

            // When the user is verified this navigates to settings without returning, and the
            // age-check test below then fails because the host differs.
            if (data.scheme == "lawson" && data.host == "common" && data.path == "/easypay_setting") {
                selectBottomNavItem(R.id.nav_home)
                if (userDataModel.isVerified) {
                    navController.navigate(R.id.action_global_settingsActivity, bundleOf("EASY_PAY_SETTING" to true))
                } else {
                    RequestLidDialogFragment.LAUNCHER.show(this, lidLoginListener, true)
                    return
                }
            }

            if (data.scheme == "lawson" && data.host == "age_check") {
                selectBottomNavItem(R.id.nav_home)
                // Unverified users get the login dialog for any path. Verified users get the
                // barcode page only when the path is /display_barcode.
                if (!userDataModel.isVerified) {
                    RequestLidDialogFragment.LAUNCHER.show(this, lidLoginListener, false)
                } else if (data.path == "/display_barcode") {
                    // バーコード表示画面に遷移する
                    val barcodeUrl = Uri.parse("https://register.example")
                        .buildUpon()
                        .path("/age_check/displayBarcode")
                        .appendQueryParameter("REQ_PARAM", userDataModel.rank)
                        .build()
                    // The barcode page opens with back and history buttons disabled and a loading
                    // dialog, and its URL carries the user's rank as REQ_PARAM.
                    val bundle = Bundle().apply {
                        putString("URL", barcodeUrl.toString())
                        putString("TITLE", getString(R.string.age_verify_barcode_webview_header_title))
                        putBoolean("IS_BACK_BUTTON_ENABLED", false)
                        putBoolean("IS_HISTORY_BUTTON_ENABLED", false)
                        putBoolean("IS_SHOW_LOADING_DIALOG", true)
                    }
                    startActivity(Intent(this, WebViewActivity::class.java).putExtras(bundle))
                }
            }
        }
    }

    /**
     * Handles the deep link host. Returns true when intent handling has to stop here.
     */
    private fun handleUri(uri: Uri): Boolean {
        // Named hosts are matched whatever the scheme is. Only the fallback branch also checks the
        // scheme, and a URI that matches nothing there returns false.
        when (uri.host) {
            "home" -> selectBottomNavItem(R.id.nav_home)
            "campaign" -> navigateToCampaign()
            "topics" -> selectBottomNavItem(R.id.nav_topics)
            "coupon" -> {
                selectBottomNavItem(R.id.nav_coupon)
                navController.navigate(R.id.couponFragment)
            }
            "otameshiCoupon" -> {
                // This does nothing when the coupon tab is already selected, because
                // selectTabAndNavigate returns early in that case.
                selectTabAndNavigate(R.id.nav_coupon, bundleOf("BUNDLE_PARAMS_TAB_POSITION" to CouponTab.TRIAL_COUPON.code))
            }
            "mybox" -> {
                selectBottomNavItem(R.id.nav_home)
                navController.navigate(R.id.action_global_myBoxActivity)
            }
            "bonusPoint" -> {
                selectBottomNavItem(R.id.nav_campaign)
                navController.navigate(
                    R.id.campaignFragment,
                    bundleOf("BUNDLE_PARAMS_TAB_POSITION" to CampaignFragment.CampaignTab.BonusPoint.index)
                )
            }
            "mypage_pointcard" -> {
                selectBottomNavItem(R.id.nav_home)
                // An unverified user gets the login dialog; only a verified user triggers the view
                // model's fetch.
                if (!userDataModel.isVerified) {
                    RequestLidDialogFragment.LAUNCHER.show(this, lidLoginListener, false)
                } else {
                    mainViewModel.getTorteBex()
                }
            }
            "selfpay" -> {
                selectBottomNavItem(R.id.nav_home)
                when (userDataModel.isVerified) {
                    true -> {
                        // セルフペイ画面へ遷移する
                        val options = NavOptions.Builder().setPopUpTo(R.id.SelfPayForNavigationFragment, true).build()
                        navController.navigate(R.id.SelfPayForNavigationFragment, null, options)
                    }

                    false -> {
                        RequestLidDialogFragment.LAUNCHER.show(this, lidLoginListener, false)
                    }
                }
            }
            "torsavik" -> {
                selectBottomNavItem(R.id.nav_home)
                when (userDataModel.isVerified) {
                    true -> mainViewModel.dialogEvents.triggerEvent()
                    false -> {
                        RequestLidDialogFragment.LAUNCHER.show(this, lidLoginListener, true)
                        return true
                    }
                }
            }
            "nighttime_unstaffed" -> {
                if (userDataModel.isVerified) {
                    navController.navigate(R.id.unstaffedActivity)
                } else {
                    val launchingDestination = ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.CustomUrlScheme))
                    val intent = LoginActivity.IntentFactory.createIntent(this, true, launchingDestination)
                    startActivity(intent)
                }
                // This host always stops intent handling, whether the user was sent to the
                // unstaffed screen or to login.
                return true
            }
            "push_settings" -> {
                selectBottomNavItem(R.id.nav_home)
                // 通知設定
                NotificationHelper.openNotificationSettings(this)
            }
            "flyerCoupon" -> {
                selectBottomNavItem(R.id.nav_home)
                val campaignId = uri.getQueryParameter("campaign_id")
                // A missing campaign_id posts a "not_found" message event instead of making a
                // request.
                if (campaignId == null) {
                    mainViewModel.messageEvents.value = Event("not_found")
                } else {
                    mainViewModel.getFlyerCoupon(campaignId)
                }
            }
            else -> when {
                // The CalbeZa check runs before the scheme-specific hosts, so a URI it accepts
                // never reaches them.
                CalbeZaLoginController.isCalbeZaCampaignUri(uri) -> {
                    selectBottomNavItem(R.id.nav_home)
                    mainViewModel.uriEvents.value = Event(uri)
                }
                uri.scheme == "lawson" && uri.host == "aplrsv" -> {
                    selectBottomNavItem(R.id.nav_home)
                    mainViewModel.unitEvents.triggerEvent()
                }
                uri.scheme == "lawson" && uri.host == "aplrsv_history_list" -> {
                    selectBottomNavItem(R.id.nav_home)
                    mainViewModel.refreshEvents.triggerEvent()
                }
                uri.scheme == "lawson" && uri.host == "storeSearch" -> {
                    selectBottomNavItem(R.id.nav_home)
                    mainViewModel.loginEvents.triggerEvent()
                }
                uri.scheme == "lawson" && uri.host == "line_link" -> {
                    selectBottomNavItem(R.id.nav_home)
                    if (userDataModel.isVerified) {
                        navController.navigate(R.id.action_global_settingsActivity, bundleOf("LINK_LID_TO_LINE_SETTING" to true))
                    } else {
                        RequestLidDialogFragment.LAUNCHER.show(this, lidLoginListener, false)
                        return true
                    }
                }
                uri.scheme == "lawson" && uri.host == "campaign_list" -> navigateToCampaign()
            }
        }

        // The hosts above that return nothing themselves let handleIntent go on to its own scheme
        // checks.
        return false
    }

    /**
     * Setting selectedItemId fires the listener registered in onCreate, or the empty reselect
     * listener if the item is already selected.
     */
    fun selectBottomNavItem(item: Int) {
        binding.bottomNavigation.selectedItemId = item
    }

    fun selectTabAndNavigate(@IdRes item: Int, args: Bundle?) {
        // This returns early when the item is already selected, so the args are ignored then.
        if (binding.bottomNavigation.selectedItemId == item) {
            return
        }
        // The item is marked checked directly and navigateToTab navigates, instead of setting
        // selectedItemId as selectBottomNavItem does.
        binding.bottomNavigation.menu.findItem(item)?.isChecked = true
        navigateToTab(item, args)
    }

    /**
     * Rounds to the nearest pixel; for example, 23 dp at density 2.625 is 60.375, which becomes
     * 60.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).roundToInt()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                // A null data intent counts as false, so only an OK result that explicitly asks
                // for it selects the coupon tab.
                val launchCoupon = data?.getBooleanExtra("BUNDLE_LAUNCH_COUPON", false) ?: false
                if (launchCoupon) {
                    selectBottomNavItem(R.id.nav_coupon)
                }
            }
        }
    }

    companion object Launcher {
        /**
         * メイン画面に遷移する Intent 加工
         */
        fun startMainActivity(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                // The home deep link sends the new activity through handleIntent and handleUri,
                // which select the home tab.
                this.data = Uri.parse("lawson://home")
            }
            activity.startActivity(intent)
        }
    }
}
