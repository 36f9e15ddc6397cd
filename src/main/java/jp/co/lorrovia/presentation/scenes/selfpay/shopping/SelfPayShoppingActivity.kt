/*
 * Runs a self-checkout shopping screen: one activity whose navigation host moves between barcode
 * scanning, cart, payment, order history and receipt screens. onCreate inflates the layout, sets
 * up the toolbar and its destination listener, builds the payment SDK client, and routes each
 * view-model event stream through EventObserver to a handler object built with this activity. On
 * first creation only, it either asks for camera permission or shows the check-in Snackbar and
 * moves to scanning, and onRequestPermissionsResult repeats that second step once the permission
 * is granted. Payment app results arrive through onNewIntent and are handed to coroutines launched
 * on shoppingViewModel. The options menu, back handling and the navigation-policy properties are
 * all decided from the current destination or from device state.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.app.KeyguardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import app.model.SelfPayableStore
import snackbar.applyLdiStyle
import app.dialog2.PermissionDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CoordinatorScreenBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.ToolbarDestinationListener
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayNavigationPolicy
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart.SelfPayCartViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeFragment
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

class SelfPayShoppingActivity :
    ActivityBase(),
    SelfPayNavigationPolicy,
    DialogInterface.OnClickListener,
    SelfPayScanItemBarcodeFragment.BarcodeScanCallbacks {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The four view models come from viewModels(), so they are scoped to this activity and keep
     * their state across configuration changes.
     */
    val shoppingViewModel: SelfPayShoppingViewModel by viewModels()
    val cartViewModel: SelfPayCartViewModel by viewModels()
    val scanItemViewModel: SelfPayScanItemBarcodeViewModel by viewModels()
    val paymentViewModel: PaymentBottomSheetViewModel by viewModels()
    /**
     * Lazy, so the NavController is looked up on first use; that first use is setupToolbar inside
     * onCreate, after setContentView has inflated the layout holding navHostFragment.
     */
    val navController: NavController by lazy { Navigation.findNavController(this, R.id.navHostFragment) }
    /**
     * Assigned in onCreate; showCheckInSnackbar reads its coordinatorLayout, so it must not run
     * before onCreate.
     */
    private lateinit var binding: CoordinatorScreenBinding
    /**
     * Assigned in onCreate; allowsBackNavigation reads it, so reading that property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rakutenPayClient: jp.co.valvilio.pay.sdk.PaymentIntentProvider
    /**
     * Filled from the intent only when savedInstanceState is null, so after the activity is
     * recreated it stays null and the permission callback shows no Snackbar.
     */
    private var payableStore: SelfPayableStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ツールバーのセットアップ
        binding = DataBindingUtil.setContentView<CoordinatorScreenBinding>(this, R.layout.activity_self_pay_shopping).apply {
            lifecycleOwner = this@SelfPayShoppingActivity
            setupToolbar(toolbar)
        }.also {
            // grayScale900 with false gives a dark status bar with light icons.
            applyStatusBarStyle(R.color.grayScale900, false)
        }

        // A new client is built from the SDK factory on every onCreate, including recreation.
        rakutenPayClient = jp.co.valvilio.pay.sdk.PaymentIntentProvider.Factory(this).create()

        // Observables
        scanItemViewModel.amountEvents.observe(
            this,
            EventObserver(ErrorMessageHandler(this))
        )
        // Each observer is wrapped in EventObserver, and the handler object receives this activity
        // so it can act on the screen.
        scanItemViewModel.countEvents.observe(
            this,
            EventObserver(OkDialogHandler(this))
        )
        shoppingViewModel.flagLiveData.observe(
            this,
            EventObserver(CloseWithResultOkLambda(this))
        )
        shoppingViewModel.completionLiveData.observe(
            this,
            EventObserver(CloseWithResultCanceledLambda(this))
        )
        shoppingViewModel.validCartLiveData.observe(
            this,
            EventObserver(NavigateToLeaveQrCodeLambda(this))
        )
        cartViewModel.productNotFoundEvent.observe(
            this,
            EventObserver(NavigateToCheckOutCompleteLambda(this))
        )
        shoppingViewModel.errorLiveData.observe(
            this,
            EventObserver(HandlePaymentExceptionLambda(this))
        )
        shoppingViewModel.loadingLiveData.observe(
            this,
            EventObserver(ShowPaymentErrorDialogLambda(this))
        )
        shoppingViewModel.paymentMethodLiveData.observe(
            this,
            EventObserver(ShowPaymentErrorResultLambda(this))
        )
        shoppingViewModel.paymentResultLiveData.observe(
            this,
            EventObserver(PaymentErrorHandler(this))
        )
        cartViewModel.numberEvent.observe(
            this,
            EventObserver(PaymentMethodSelectHandler(this))
        )
        shoppingViewModel.authTokenLiveData.observe(
            this,
            EventObserver(CreditCardRegisterHandler(this))
        )
        cartViewModel.finishEvent.observe(
            this,
            EventObserver(DeviceAuthHandler(this))
        )

        // 決済シートのViewModelを生成し、Glideのリクエストを発行しておく
        paymentViewModel.run {
            // The request's returned target is discarded; the call only fetches the image as a
            // Bitmap ahead of time, so later Glide loads of the same address can be served from
            // Glide's cache.
            Glide.with(this@SelfPayShoppingActivity).asBitmap().load("https://finance.jp.rakuten-static.com/rpay/img/buttons/lawsonapp/btn_rpay_01.png").submit()
        }

        intent.apply {
            val inComingHost = data?.host
            // Intents without data, or with data that has no host, skip the deep-link check.
            if (inComingHost != null) {
                // This check runs only on the first creation of the activity, not on recreation
                // with the same intent.
                if (savedInstanceState == null && Intent.ACTION_VIEW == action && inComingHost == getString(R.string.selfpay_host_linepay)) {
                    // With the savedInstanceState check, a VIEW intent to the configured host
                    // triggers checkout once, and not again when rotation recreates the activity
                    // with the same intent.
                    shoppingViewModel.checkout()
                }
            }
        }

        // 初期化時の処理
        if (savedInstanceState == null) {
            // as? yields null when the "a" extra is missing or is not a SelfPayableStore, and the
            // Snackbar is then skipped.
            payableStore = intent?.getSerializableExtra("a") as? SelfPayableStore

            when {
                // Request code 250 must match the branch in onRequestPermissionsResult, which
                // continues this flow once the user answers.
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED -> {
                    // カメラ権限が無い場合はカメラの権限をリクエスト
                    requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 250)
                }

                else -> {
                    // Same steps as the granted branch of onRequestPermissionsResult, so both
                    // paths end in the same state.
                    payableStore?.run {
                        // 初回のSnackbar
                        showCheckInSnackbar(this)
                    }
                    // バーコード読み取り画面へ
                    navigateToScanItemBarcode()
                }
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // The listener is registered after super.setupToolbar, so it works on a toolbar that is
        // already configured; Navigation also calls a newly added listener at once if a
        // destination is already set.
        navController.addOnDestinationChangedListener(
            ToolbarDestinationListener(
                this,
                toolbar,
                4
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10002 with RESULT_OK refreshes the cart; cancellations and other codes
        // are ignored.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            cartViewModel.refreshCart(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu resource and icon tint are chosen from the current destination; a null
        // destination falls to the else branch.
        when (navController.currentDestination?.id) {
            R.id.CheckOutCompleteFragment -> menuInflater.inflate(R.menu.menu_selfpay_check_out_complete, menu)

            R.id.SelfPayCartFragment -> {
                menuInflater.inflate(R.menu.menu_selfpay, menu)
                menu?.run {
                    // set menu icon color
                    for (i in 0 until size()) {
                        getItem(i).icon?.setTint(ContextCompat.getColor(this@SelfPayShoppingActivity, R.color.blue300))
                    }
                }
            }

            // Nothing is inflated for these destinations, but true is still returned, so the menu
            // stays empty.
            R.id.selfPayOrderHistoryFragment,
            R.id.selfPayReceiptWebViewFragment,
            R.id.LinePayInProgressFragment,
            R.id.RPayInProgressFragment,
            R.id.selfPayLeaveQrCodeFragment ->
                Unit //非表示

            else -> {
                menuInflater.inflate(R.menu.menu_selfpay, menu)
                menu?.run {
                    // set menu icon color
                    for (i in 0 until size()) {
                        getItem(i).icon?.setTint(ContextCompat.getColor(this@SelfPayShoppingActivity, R.color.grayScale50))
                    }
                }
            }
        }
        // Returning true asks the framework to display the menu every time, even when it is empty.
        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // The screen view is logged each time the overflow menu opens, before the default handling
        // runs.
        logScreenView("screen_view", "screen_name", "selfpay_menu")
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_selfpay_finish -> {
                // Firebase analytics
                logEvent("select_content") {
                    param("content_type", "selfpay_menu")
                    param("item_id", "selfpay_menu_selfpay_finish")
                }
                // launch comes from kotlinx.coroutines, so shoppingViewModel acts as the
                // CoroutineScope that runs confirmPayment.
                shoppingViewModel.launch { confirmPayment(shoppingViewModel) }
                true
            }
            R.id.action_selfpay_help -> {
                // ヘルプ画面へ遷移
                val screenName = when (navController.currentDestination?.id) {
                    R.id.SelfPayCartFragment -> "selfpay_cart"
                    else -> null
                }
                screenName?.let {
                    // Firebase analytics
                    logEvent("select_content") {
                        param("content_type", "selfpay_help_icon")
                        param("item_id", it)
                    }
                }
                // WebViewActivity receives the page address, the title string and an analytics
                // screen name as extras.
                val intent = Intent(this, WebViewActivity::class.java)
                    .putExtra(
                        "URL",
                        "https://www.conveni-store.example/app/app-info/app-pay-qa.html"
                    )
                    .putExtra(
                        "TITLE",
                        getString(R.string.menu_item_selfpay_help)
                    ).putExtra("FA_SCREEN_NAME", "selfpay_faq")
                startActivity(intent)
                true
            }
            R.id.action_selfpay_order_history -> {
                // 購入履歴画面へ遷移
                // Firebase analytics
                logEvent("select_content") {
                    param("content_type", "selfpay_menu")
                    param("item_id", "selfpay_history")
                }
                navController.navigate(R.id.action_global_nav_self_pay_order_history)
                true
            }
            R.id.action_selfpay_setting_credit -> {
                // クレジットカード情報編集へ遷移
                // Firebase analytics
                logEvent("select_content") {
                    param("content_type", "selfpay_menu")
                    param("item_id", "selfpay_edit_creditcard")
                }
                // When memo is null nothing is launched, yet the tap is still reported as handled.
                shoppingViewModel.userData.memo?.let { it ->
                    shoppingViewModel.launch { shoppingViewModel.loadItem(it) }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val action = intent?.action
        val uri = intent?.data
        val inComingHost = uri?.host
        val inComingPath = uri?.path

        // Completion intents from the payment SDK are recognised by their action string alone; the
        // VIEW check below is separate, so one intent could pass both checks.
        if (intent != null && "rakuten.pay.sdk.intent.action.PAYMENT_COMPLETE" == intent.action) {
            // Rakuten Payアプリの動作結果を取得
            val response = jp.co.valvilio.pay.sdk.PaymentResponse(intent)
            // 0 shows the payment-cancel dialog, whose listener is built with code 6; 1 and 2 hand
            // the transaction id and response to a coroutine; any other value calls checkout
            // again.
            when (response.paymentResult) {
                0 -> showAlertDialog(
                    title = getString(R.string.dialog_title_confirm),
                    message = getString(R.string.selypay_dialog_messsage_payment_cancel),
                    listener = SelfPayDialogClickListener(this, 6)
                )
                1, 2 -> {
                    val transactionId: String = response.transactionId
                    shoppingViewModel.launch { rakutenPaymentResult(shoppingViewModel, transactionId, response) }
                }
                else -> shoppingViewModel.checkout()
            }
        }

        // Every condition must hold: a VIEW action, a URI with a path, and a host equal to the
        // configured string resource.
        if (intent != null &&
            uri != null &&
            inComingPath != null &&
            Intent.ACTION_VIEW == action &&
            inComingHost == getString(R.string.selfpay_host_linepay)
        ) {
            when {
                // The result path is checked first, so a path containing both the result and the
                // cancel strings is treated as a result.
                inComingPath.contains(getString(R.string.selfpay_linepay_result)) -> {
                    shoppingViewModel.launch { parseLinePayResult(uri, shoppingViewModel) }
                }
                inComingPath.contains(getString(R.string.selfpay_linepay_cancel)) -> {
                    // Same cancel dialog as the SDK branch, but its listener is built with code 7.
                    showAlertDialog(
                        title = getString(R.string.dialog_title_confirm),
                        message = getString(R.string.selypay_dialog_messsage_payment_cancel),
                        listener = SelfPayDialogClickListener(this, 7)
                    )
                }
                else -> {
                    // unknown path will be ignored
                }
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            // Only the positive button starts confirmPayment; negative or neutral taps do nothing.
            DialogInterface.BUTTON_POSITIVE -> shoppingViewModel.launch { confirmPayment(shoppingViewModel) }
            else -> Unit
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // カメラパーミッション
            250 -> {
                // getOrNull(0) covers an empty grant array, which the framework delivers when the
                // request is interrupted; the dialog is then simply not shown.
                when (grantResults.getOrNull(0)) {
                    null -> Unit
                    PackageManager.PERMISSION_GRANTED -> {
                        payableStore?.run {
                            // 初回のSnackbar
                            showCheckInSnackbar(this)
                        }
                        // カメラが使える場合
                        navigateToScanItemBarcode()
                    }
                    else -> {
                        // カメラが使えない場合
                        PermissionDialogFragment.launcher.showPermissionDialog(
                            this,
                            getString(R.string.selfpay_dialog_title_camera_permission),
                            getString(R.string.selfpay_dialog_message_camera_permission)
                        ) {
                            startActivity(it)
                        }
                    }
                }
            }
            else -> {
                // 他のパーミッション
            }
        }
    }

    fun applyStatusBarStyle(@ColorRes colorRes: Int, isLightStatusBar: Boolean) {
        // The color resource is resolved to a concrete color before it is applied to the window.
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        // false asks for light status-bar icons, which suit a dark bar color.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
    }

    private fun showCheckInSnackbar(store: SelfPayableStore) {
        // The message fills the store name into the selfpay_check_in_message format string.
        Snackbar.make(
            binding.coordinatorLayout,
            getString(R.string.selfpay_check_in_message, store.storeName),
            Snackbar.LENGTH_SHORT
        ).applyLdiStyle()
    }

    private fun navigateToScanItemBarcode() {
        // ナビゲーションの開始点を指定
        navController.currentDestination?.id?.
                takeIf{it == R.id.SelfPayCartFragment}?.apply {
                    navController.navigate(R.id.action_selfPayCartFragment_to_SelfPayScanItemBarcodeFragment)
                }
    }

    /**
     * 商品スキャンを終えたらカート画面へ進む。バーコード読み取り画面以外からは遷移しない
     */
    override fun onScanFinished() {
        // The destination check keeps a late or repeated callback from firing an action the
        // current destination does not define.
        if (navController.currentDestination?.id == R.id.SelfPayScanItemBarcodeFragment) {
            navController.navigate(R.id.action_SelfPayScanItemBarcodeFragment_to_selfPayCartFragment)
        }
    }

    fun showAskLeaveDialog() {
        // A new dialog instance is created and shown under the same tag on every call.
        ConfirmDialogFragment().also {
            it.show(supportFragmentManager, "AskLeaveDialogFragment")
        }
    }

    /**
     * Both location and Bluetooth are reported as off, whatever the real device state.
     */
    override val isLocationOff: Boolean get() = true

    override val isBluetoothOff: Boolean get() = true

    override val showsCloseButton: Boolean get() {
        val keyguardManager =
            ContextCompat.getSystemService(this, KeyguardManager::class.java)
        // isKeyguardSecure is true only when a PIN, pattern or password lock is set.
        val canShowClose = keyguardManager?.isKeyguardSecure
        return when {
            // If the KeyguardManager is unavailable the close button is hidden, the same result as
            // an insecure lock screen.
            canShowClose == null -> false
            canShowClose -> true
            else -> false
        }
    }

    /**
     * Back navigation is allowed exactly when the SDK client reports its payment app as available.
     */
    override val allowsBackNavigation: Boolean get() = rakutenPayClient.isPayAppAvailable()

    override val isHomeUpEnabled: Boolean get() = DeviceUtils.isNeedAppDisplayHome(this)

    // LINEアプリのバージョンが230以上かどうか
    override val showsToolbarTitle: Boolean get() {
        return try {
            // For example, an installed version code of 229 gives false and 230 gives true, while
            // an uninstalled package throws NameNotFoundException and gives false.
            230 <= this.packageManager.getPackageInfo("jp.naver.line.android", 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // バーコード読み取り画面では確認ダイアログを表示し、それ以外は一つ前の画面へ戻る
    fun handleBackNavigation() {
        if (navController.currentDestination?.id == R.id.SelfPayScanItemBarcodeFragment) {
            showAskLeaveDialog()
        } else {
            // navigateUp pops to the parent destination inside the navigation graph instead of
            // finishing the activity.
            navController.navigateUp()
        }
    }
}
