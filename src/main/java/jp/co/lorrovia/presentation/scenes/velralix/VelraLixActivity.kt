/*
 * Hosts a Navigation Component graph in one activity and keeps the toolbar in step with whichever
 * fragment is shown. onCreate inflates the layout and wires the action bar to the NavController.
 * When createIntent supplied one, it takes the graph's start destination from the
 * START_DESTINATION extra. It then registers two VelraLixDestinationListener instances: mode 1
 * routes every destination change to handleDestinationChanged for icon, title and visibility, and
 * mode 0 handles screen brightness. The cart and confirmation view models are activity-scoped, so
 * their events are observed here through EventObserver-wrapped handlers, and the result contract
 * reports back to the confirmation view model.
 */
package jp.co.lorrovia.presentation.scenes.velralix

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import clickcollect.VelraLixOrder
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarLayoutBinding4
import jp.co.lorrovia.presentation.scenes.barcode.BrightnessController
import jp.co.lorrovia.presentation.scenes.barcode.ScanActions
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationViewModel
import jp.co.lorrovia.presentation.scenes.webview.VelraLixContract
import jp.co.lorrovia.utils.EventObserver

/**
 * クリックアンドコレクトのホストとなるAcitivity。
 */
@AndroidEntryPoint
class VelraLixActivity :
    HiltVelraLixActivity(),
    ScanActions {

    companion object {

        /**
         * Builds the launch intent; startDestination must be a destination id inside
         * nav_click_and_collect, because onCreate passes it to setStartDestination on that graph,
         * and every extra is also handed to the start destination as its arguments.
         */
        fun createIntent(
            activity: FragmentActivity,
            @IdRes startDestination: Int,
        ) = Intent(activity, VelraLixActivity::class.java).putExtras(
            bundleOf(
                "START_DESTINATION" to startDestination,
                "IS_START_DESTINATION" to true
            )
        )

        /**
         * Applies per-destination toolbar state and is called by the mode-1 listener on each
         * navigation change; a destination not listed in the when keeps whatever NavigationUI's
         * own listener set, apart from the start-destination rule below.
         */
        fun handleDestinationChanged(
            activity: VelraLixActivity,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?,
        ) {
            with(activity) {
                // Reads the same extra as onCreate, using the typed overload on API 33 and later;
                // a missing or non-Int extra gives null, which never equals a destination id.
                val startDestinationId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("START_DESTINATION", Int::class.javaObjectType)
                } else {
                    intent.getSerializableExtra("START_DESTINATION") as? Int
                }
                // The launched start destination always gets the close icon, so a cart opened
                // directly via createIntent shows close although the cart branch below sets no
                // icon.
                if (startDestinationId == destination.id) {
                    setToolbarNavigationIcon(
                        iconId = R.drawable.ic_header_close,
                        colorId = R.color.blue300
                    )
                }

                when (destination.id) {
                    R.id.velraLixTopFragment -> {
                        setToolbarNavigationIcon(
                            iconId = R.drawable.ic_header_close,
                            colorId = R.color.blue300
                        )
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_top_title)
                    }

                    R.id.velraLixSearchStoreFragment -> {
                        setActionBarVisible(false)
                    }

                    R.id.velraLixProductsFragment -> {
                        setActionBarVisible(true)
                        // Null arguments leave the previous title in place, whereas a missing or
                        // non-VelraLixOrder PRODUCT_GROUP_ITEM entry sets the title to null
                        // through the safe-call chain.
                        if (arguments != null) {
                            supportActionBar?.title =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    arguments.getSerializable(
                                        "PRODUCT_GROUP_ITEM",
                                        VelraLixOrder::class.java
                                    )
                                } else {
                                    arguments.getSerializable("PRODUCT_GROUP_ITEM") as? VelraLixOrder
                                }?.title
                        }
                    }

                    R.id.velraLixProductDetailFragment -> {
                        setToolbarNavigationIcon(
                            iconId = R.drawable.ic_header_close,
                            colorId = R.color.blue300
                        )
                        setActionBarVisible(true)
                        // Same rule as the products screen, but the order is read from the GROUP
                        // argument.
                        if (arguments != null) {
                            supportActionBar?.title =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    arguments.getSerializable("GROUP", VelraLixOrder::class.java)
                                } else {
                                    arguments.getSerializable("GROUP") as? VelraLixOrder
                                }?.title
                        }
                    }

                    R.id.velraLixStockFragment -> {
                        setToolbarNavigationIcon(
                            iconId = R.drawable.ic_header_close,
                            colorId = R.color.blue300
                        )
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_stock_title)
                    }

                    R.id.velraLixTermsOfServiceFragment -> {
                        setToolbarNavigationIcon(
                            iconId = R.drawable.ic_header_close,
                            colorId = R.color.blue300
                        )
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_terms_of_service_title)
                    }

                    R.id.velraLixTermsRevisionFragment -> {
                        setToolbarNavigationIcon(
                            iconId = R.drawable.ic_header_close,
                            colorId = R.color.blue300
                        )
                        setActionBarVisible(true)
                        supportActionBar?.title = null
                        // Also turns off the up affordance for this screen, after the close icon
                        // was set above.
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }

                    R.id.velraLixCartFragment -> {
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_cart_title)
                    }

                    R.id.velraLixCartConfirmationFragment -> {
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_cart_confirmation_title)
                    }

                    R.id.velraLixReservationCompleteFragment -> {
                        // Clears the navigation icon so the completion screen shows no back
                        // control; a null toolbar leaves it untouched.
                        toolbar?.navigationIcon = null
                        setActionBarVisible(true)
                        supportActionBar?.title = null
                    }

                    R.id.velraLixReservationListFragment -> {
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_reservation_list_title)
                    }

                    R.id.velraLixReservationDetailFragment -> {
                        setActionBarVisible(true)
                        supportActionBar?.title =
                            getString(R.string.click_and_collect_reservation_detail_title)
                    }

                    R.id.webViewFragment -> {
                        setToolbarNavigationIcon(
                            iconId = R.drawable.ic_header_close,
                            colorId = R.color.blue300
                        )
                        setActionBarVisible(true)
                        if (arguments != null) {
                            // A missing TITLE argument yields an empty title rather than keeping
                            // the previous one.
                            supportActionBar?.title = arguments.getString("TITLE", "")
                        }
                    }
                }
            }
        }
    }

    /** カート画面のViewModel。 */
    internal val cartViewModel: VelraLixCartViewModel by viewModels()

    /** カート確認画面のViewModel。 */
    internal val confirmationViewModel: VelraLixCartConfirmationViewModel by viewModels()

    /** 画面の明るさの制御。 */
    val barcodeScanner: BrightnessController = BrightnessController()

    /** Navigation Component のコントローラー。 */
    val navController by lazy {
        (
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as
                NavHostFragment
            ).navController
    }

    /**
     * Assigned in onCreate by setContentView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarLayoutBinding4

    /** ツールバーのナビゲーション設定。 */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires; only a true result notifies the confirmation view model.
     */
    val launcher = registerForActivityResult(VelraLixContract()) {
        if (it) {
            confirmationViewModel.onCreditCardRegistrationCompleted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before navController is first read, since that lazy lookup finds the
        // NavHostFragment in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_click_and_collect)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbar)

        // With no top-level destinations, every screen including the start one shows an up
        // control, so pressing it at the root reaches the fallback below.
        val topLevelDestinationIds = setOf<Int>()
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setFallbackOnNavigateUpListener {
                // Up from the start destination has no parent to go to, so the activity closes;
                // false is what navigateUp then returns.
                finish()
                false
            }
            .build()
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )

        // Added after setupActionBarWithNavController so this listener runs after NavigationUI's
        // own one and can override its icon and title; the graph is not set yet, so it first fires
        // when setGraph runs.
        navController.addOnDestinationChangedListener(
            VelraLixDestinationListener(
                this,
                1
            )
        )

        val startDestinationId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("START_DESTINATION", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("START_DESTINATION") as? Int
        }

        // Without the extra the graph's declared start destination is used; in both branches the
        // intent extras become the start destination's arguments.
        if (startDestinationId == null) {
            navController.setGraph(R.xml.nav_click_and_collect, intent.extras)
        } else {
            val velraLixGraph = navController.navInflater.inflate(
                R.xml.nav_click_and_collect
            )
            // Overrides the inflated graph's start destination; for example createIntent with the
            // cart fragment id makes the cart the root, so up from it finishes the activity.
            velraLixGraph.setStartDestination(startDestinationId)
            navController.setGraph(velraLixGraph, intent.extras)
        }
        // Added after setGraph, so NavController calls it at once for the current destination as
        // well as on later changes.
        navController.addOnDestinationChangedListener(VelraLixDestinationListener(this, 0))

        // Each EventObserver wraps a handler that receives this activity, letting view-model
        // events trigger activity-level work.
        cartViewModel.navigationEvents.observe(
            this,
            EventObserver(ShowRegisterCreditCardFromCartFunction(this))
        )

        confirmationViewModel.tryAgainEvent.observe(
            this,
            EventObserver(BiometricPaymentConfirmLambda(this))
        )
        confirmationViewModel.paymentResult.observe(
            this,
            EventObserver(ShowRegisterCreditCardFromConfirmationFunction(this))
        )

        supportFragmentManager.setFragmentResultListener(
            "REQUEST_PAYMENT_DIALOG",
            this
        ) { _, _ ->
        }
    }

    /**
     * A menu item whose id matches a graph destination navigates there; any other item falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)

    /**
     * Delegates to NavigationUI with the empty top-level set, so the fallback listener is reached
     * only when the back stack has nowhere up to go.
     */
    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration)

    override fun onScannerPause() {
        barcodeScanner.raiseBrightness(window)
    }

    override fun onScannerResume() {
        barcodeScanner.restoreBrightness(window)
    }

    /**
     * Used by handleDestinationChanged, e.g. the store search screen hides the bar and most other
     * screens show it again.
     */
    fun setActionBarVisible(isVisible: Boolean) {
        if (isVisible) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }
}
