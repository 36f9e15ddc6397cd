/*
 * Hosts the self-pay navigation graph. It keeps the toolbar in step with each destination and
 * answers the navigation policy flags from permissions and device type. It gives the beacon
 * scanner to the store-scan view model. For request code 600, an OK result refreshes the visible
 * fragment and any other result shows a Bluetooth dialog. Back is swallowed on the start
 * destination, and an intent extra can open order history on first creation.
 */
package jp.co.lorrovia.presentation.scenes.selfpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarContentBinding
import jp.co.lorrovia.extensions.hasBluetoothScanPermission
import jp.co.lorrovia.extensions.hasFineLocationPermission
import jp.co.lorrovia.presentation.scenes.ToolbarDestinationListener
import jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingContract
import jp.co.lorrovia.utils.DeviceUtils
import jp.lanrara.makuhari.ibeacon.BeaconScanner

@AndroidEntryPoint
class SelfPayActivity : SelfPayActivityBase(), SelfPayNavigationPolicy {

    companion object

    @javax.inject.Inject
    lateinit var iBeaconManager: BeaconScanner

    /**
     * The lookup must run after setContentView, because the nav host fragment lives in that
     * layout. Its first use is in setupToolbar during onCreate.
     */
    val navController by lazy {
        Navigation.findNavController(
            this,
            R.id.navHostFragment
        )
    }

    private val viewModel: SelfPayScanStoreViewModel by viewModels()

    /**
     * This is registered as a field initializer so registration happens before the activity
     * starts, as the API requires. The callback is empty, so the result is ignored.
     */
    val resultLauncher = registerForActivityResult(SelfPayShoppingContract()) {}

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        navController.addOnDestinationChangedListener(ToolbarDestinationListener(this, toolbar, 3))
    }

    fun setStatusBarAppearance(
        @ColorRes color: Int,
        muteFlagOn: Boolean,
    ) {
        window.statusBarColor = ContextCompat.getColor(this, color)
        // When muteFlagOn is true, the status bar is treated as light and its icons are drawn
        // dark.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            muteFlagOn
    }

    /**
     * These are getters, so a permission granted or revoked while the activity is alive is seen on
     * the next read.
     */
    override val isLocationOff get() = !hasFineLocationPermission()

    override val allowsBackNavigation = true

    override val isBluetoothOff get() = !hasBluetoothScanPermission()

    override val showsCloseButton = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                // 再表示となるフラグメントの場合 refresh メソッド実行
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
                // Only the first visible child of the nav host is refreshed. If none is visible or
                // it isn't Refreshable, nothing happens.
                val visibleFragment =
                    fragment.childFragmentManager.fragments.firstOrNull { it.isVisible }
                if (visibleFragment is Refreshable) {
                    visibleFragment.refresh()
                }
            } else {
                TextDialogFragment.createWithTitle(
                    null,
                    getString(R.string.store_search_dialog_message_ble),
                ).showIn(supportFragmentManager)
            }
        }

        // Every result still reaches super, so requests other than 600 are handled as usual.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        // Back does nothing on the graph's start destination. With a null current destination, the
        // default back handling runs.
        if (!(currentDestination != null && currentDestination.id == navController.graph.startDestinationId)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingView = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_self_pay
        )
        // The cast only succeeds if the activity_self_pay binding implements
        // ToolbarContentBinding, and otherwise it throws.
        setupToolbar((bindingView as ToolbarContentBinding).toolbar)
        setStatusBarAppearance(R.color.colorPrimaryDark, false)
        // ビーコンマネージャの設定
        (viewModel.beaconDataSource as jp.co.lorrovia.data.beacon.BeaconScanner).setBeaconManager(iBeaconManager)
        // 注文履歴画面へ遷移する場合
        if (savedInstanceState == null && intent != null && intent.getBooleanExtra(
                "EXTRA_NAVIGATE_TO_ORDER_HISTORY",
                false
            )
        ) {
            // Checking savedInstanceState == null keeps a recreated activity from navigating
            // again. popUpTo with inclusive true removes scanStoreFragment from the back stack.
            navController.navigate(
                R.id.nav_self_pay_order_history,
                Bundle().apply { putBoolean("ARGS_KEY_IS_FROM_SELFPAY", false) },
                NavOptions.Builder()
                    .setPopUpTo(R.id.scanStoreFragment, true, false)
                    .build()
            )
        }
    }

    override fun onSupportNavigateUp() = navController.navigateUp()

    override val showsToolbarTitle: Boolean = true

    /**
     * The Up button is enabled only on tablets.
     */
    override val isHomeUpEnabled get() = DeviceUtils.isTablet(this)

    /**
     * Fragmentを再表示可能にするためのインタフェース。
     */
    interface Refreshable {

        /**
         * Fragmentの再表示を行う。
         */
        fun refresh()
    }
}
