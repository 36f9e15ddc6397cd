/*
 * Restyles the toolbar, action bar and status bar of one hosting activity each time its
 * NavController reports a new destination. The constructor's screenType picks one activity branch,
 * and that branch casts host to the matching activity type, so the two constructor values must
 * agree. Within a branch, the id of host.navController's current destination selects the styling.
 * Any setting a branch does not touch (visibility, colours, navigation icon) stays as the previous
 * destination left it. The listener holds no state beyond its three constructor values.
 */
package jp.co.lorrovia.presentation.scenes

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.lid.RegisterClickListener
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayActivityClickListener
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingActivity

/**
 * ツールバーの表示制御をする NavController 用のリスナ
 *
 * @param host ActivityBase
 * @param toolbar Toolbar
 * @param screenType 対象の Activity の種類 (0: MainActivity, 1: BelraRixActivity, 2: LoginActivity, 3: SelfPayActivity, それ以外: SelfPayShoppingActivity)
 */
class ToolbarDestinationListener constructor(
    private val host: ActivityBase,
    private val toolbar: Toolbar,
    private val screenType: Int,
) : NavController.OnDestinationChangedListener {

    /**
     * Login-flow constructor that fixes screenType to 2 so the LoginActivity branch runs; the
     * toolbar comes first here, unlike in the primary constructor.
     */
    constructor(toolbar: Toolbar, host: LoginActivity) : this(host, toolbar, 2)

    /**
     * The destination and arguments parameters are not read; every id compared below comes from
     * host.navController.currentDestination.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // 0 selects MainActivity, 1 BelraRixActivity, 3 SelfPayActivity and 2 LoginActivity; any
        // other value, negative ones included, falls to the SelfPayShoppingActivity branch.
        when (screenType) {
            0 -> {
                // The cast smart-casts host for the rest of this branch and throws
                // ClassCastException when screenType 0 is paired with another activity; each later
                // branch has the same precondition for its own type.
                host as MainActivity
                // ホーム画面以外ではツールバーに影を付ける
                if (host.navController.currentDestination?.id != R.id.homeFragment) {
                    // Also taken when currentDestination is null, because a null id never equals
                    // the home id; getDimension returns the elevation in pixels as a Float.
                    host.binding.appBar.elevation = host.resources.getDimension(R.dimen.tool_bar_elevation)
                } else {
                    host.binding.appBar.elevation = 0F
                }

                // Every case below except the order-history/leave-QR one falls through to the
                // title and background colours set after this when.
                when (host.navController.currentDestination?.id) {
                    R.id.homeFragment -> {
                        // Home is the only destination that shows both the back and logo images.
                        host.binding.backImage.visibility = View.VISIBLE
                        host.binding.logoImage.visibility = View.VISIBLE
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                    // This branch and the two after it apply identical settings: both images
                    // hidden and the up arrow off.
                    R.id.couponFragment, R.id.campaignFragment -> {
                        host.binding.backImage.visibility = View.GONE
                        host.binding.logoImage.visibility = View.GONE
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                    R.id.topicsFragment -> {
                        host.binding.backImage.visibility = View.GONE
                        host.binding.logoImage.visibility = View.GONE
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                    R.id.SelfPayForNavigationFragment -> {
                        host.binding.backImage.visibility = View.GONE
                        host.binding.logoImage.visibility = View.GONE
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                    // Light styling for these two destinations. The return skips the
                    // grayScale50/colorPrimary colours set after the when, which would otherwise
                    // overwrite these. The images are left as they were, and the shadow set above
                    // stays.
                    R.id.selfPayOrderHistoryFragment, R.id.selfPayLeaveQrCodeFragment -> {
                        toolbar.visibility = View.VISIBLE
                        host.setBackNavigation(R.color.blue300)
                        toolbar.setTitleTextColor(ContextCompat.getColor(host, R.color.grayScale900))
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        return
                    }
                    else -> {
                        // Any unlisted destination hides both images but shows the up arrow.
                        host.binding.backImage.visibility = View.GONE
                        host.binding.logoImage.visibility = View.GONE
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    }
                }
                // Reached by every case-0 destination except the two that return early. For
                // example, homeFragment ends with elevation 0, both images visible, no up arrow,
                // and a grayScale50 title on colorPrimary.
                toolbar.setTitleTextColor(ContextCompat.getColor(host, R.color.grayScale50))
                toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.colorPrimary))
            }
            1 -> {
                host as BelraRixActivity
                // Only belraRixFragment is handled; any other destination leaves the toolbar
                // exactly as it was.
                when (host.navController.currentDestination?.id) {
                    R.id.belraRixFragment -> {
                        host.supportActionBar?.setDisplayShowTitleEnabled(false)
                        host.setCloseNavigation(R.color.blue400)
                        // Set after setCloseNavigation, so this listener is the last one installed
                        // on the navigation button.
                        toolbar.setNavigationOnClickListener(DispatchClickListener(host, 5))
                    }
                }
            }
            3 -> {
                host as SelfPayActivity
                when (host.navController.currentDestination?.id) {
                    // Primary-coloured toolbar with a grayScale50 close icon. Dark status bar
                    // colours here are passed with false, while the light grayScale100
                    // destinations below pass true.
                    R.id.scanStoreFragment -> {
                        toolbar.visibility = View.VISIBLE
                        toolbar.setTitleTextColor(ContextCompat.getColor(host, R.color.grayScale50))
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.colorPrimary))
                        host.setCloseNavigation(R.color.grayScale50)
                        host.setStatusBarAppearance(R.color.colorPrimaryDark, false)
                    }

                    R.id.selfPayOrderHistoryFragment -> {
                        toolbar.visibility = View.VISIBLE
                        host.setTitle(R.string.self_pay_order_history_toolbar_title)
                        toolbar.setTitleTextColor(ContextCompat.getColor(host, R.color.grayScale900))
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        host.setStatusBarAppearance(R.color.grayScale100, true)
                        host.setBackNavigation(R.color.blue300)
                        // The extra defaults to false, and the safe call makes a null intent count
                        // as false. When it is true, close navigation is applied after the back
                        // navigation set just above.
                        if (host.intent?.getBooleanExtra("EXTRA_NAVIGATE_TO_ORDER_HISTORY", false) == true) {
                            host.setCloseNavigation(R.color.blue300)
                        }
                    }

                    // This branch does not set toolbar visibility, so it keeps whatever the
                    // previous destination left.
                    R.id.selfPayReceiptWebViewFragment -> {
                        host.setTitle(R.string.selfpay_receipt_title)
                        host.setBackNavigation(R.color.blue300)
                        toolbar.setTitleTextColor(ContextCompat.getColor(host, R.color.grayScale900))
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        host.setStatusBarAppearance(R.color.grayScale100, true)
                    }

                    R.id.selfPayLeaveQrCodeFragment, R.id.selfPayLeaveQrCodeFragment2 -> {
                        toolbar.visibility = View.VISIBLE
                        host.setBackNavigation(R.color.blue300)
                        toolbar.setTitleTextColor(ContextCompat.getColor(host, R.color.grayScale900))
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        host.setStatusBarAppearance(R.color.grayScale100, true)
                    }
                    // With the toolbar gone, a following destination that does not set visibility
                    // itself, such as the receipt branch above, keeps it hidden.
                    R.id.SelfPayScanStoreQrCodeFragment -> {
                        toolbar.visibility = View.GONE
                        host.setStatusBarAppearance(R.color.grayScale900, false)
                    }
                    else -> {
                        // Unlisted destinations get a visible toolbar and blue300 back navigation;
                        // title and background colours are not reset here.
                        toolbar.visibility = View.VISIBLE
                        host.setBackNavigation(R.color.blue300)
                        host.setStatusBarAppearance(R.color.grayScale100, true)
                    }
                }
            }
            2 -> {
                host as LoginActivity
                // Applied before the destination check, so every login destination gets this title
                // text appearance.
                toolbar.setTitleTextAppearance(host, R.style.HeadlineHeaderOnSurface)
                when (host.navController.currentDestination?.id) {
                    R.id.loginMenuFragment -> {
                        host.title = ""
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        // ARGS_KEY_MODE_MODAL is read with a default of false, so a missing extra
                        // means no close navigation. The same check repeats in the next two
                        // branches.
                        if (host.intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false)) {
                            host.setCloseNavigation(R.color.blue300)
                        }
                    }
                    R.id.loginFormFragmentBegin -> {
                        if (host.intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false)) {
                            host.setCloseNavigation(R.color.blue300)
                        }
                    }
                    R.id.registerMemberLicenseAgreementFragmentBegin -> {
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        if (host.intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false)) {
                            host.setCloseNavigation(R.color.blue300)
                        }
                    }
                    R.id.pointCardSelectFragment -> {
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        // Clearing the icon after turning off the up arrow leaves this screen with
                        // no navigation button at all.
                        toolbar.navigationIcon = null
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                    }
                    R.id.loginVerifyFragment -> {
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        // A verification-only launch gets close navigation, and a
                        // RegisterClickListener replaces the click handler. Otherwise the regular
                        // up arrow with back navigation is shown.
                        if (host.intent.getBooleanExtra("EXTRA_NAVIGATE_TO_LOGIN_VERIFICATION_ONLY", false)) {
                            host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                            host.setCloseNavigation(R.color.blue300)
                            toolbar.setNavigationOnClickListener(RegisterClickListener(host, 0))
                        } else {
                            host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                            host.setBackNavigation(R.color.blue300)
                        }
                    }
                    R.id.registerMenuFragment -> {
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        host.setBackNavigation(R.color.blue300)
                    }
                    R.id.lidDPointCardSelectionFragment -> {
                        // Turns off the up arrow like pointCardSelectFragment but leaves the
                        // navigation icon untouched.
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                    }
                    else -> {
                        // Every other login destination shows the up arrow with blue300 back
                        // navigation on a grayScale100 background.
                        host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        toolbar.setBackgroundColor(ContextCompat.getColor(host, R.color.grayScale100))
                        host.setBackNavigation(R.color.blue300)
                    }
                }
            }
            else -> {
                // Handles every screenType not matched above. Colours go through host helpers
                // rather than through the toolbar directly.
                host as SelfPayShoppingActivity
                when (host.navController.currentDestination?.id) {
                    // The title and overflow tint are set even though the toolbar is hidden, so
                    // they remain in place if a later destination makes it visible.
                    R.id.SelfPayScanItemBarcodeFragment -> {
                        host.setOverflowIconTint(R.color.grayScale50)
                        host.applyStatusBarStyle(R.color.grayScale900, false)
                        toolbar.visibility = View.GONE
                        host.title = host.getString(R.string.selfpay_cart_header_title)
                    }
                    // Both in-progress payment screens share one branch; Kotlin allows the
                    // trailing comma after the last condition.
                    R.id.LinePayInProgressFragment,
                    R.id.RPayInProgressFragment,
                    -> {
                        host.title = ""
                        toolbar.visibility = View.VISIBLE
                        host.setCloseNavigation(R.color.blue300)
                        host.setToolbarTitleColor(R.color.grayScale50)
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                        // Installed last, after setCloseNavigation; this branch passes 0 and the
                        // cart branch passes 1.
                        toolbar.setNavigationOnClickListener(SelfPayActivityClickListener(host, 0))
                    }
                    // No title colour is set here, so the previous destination's colour carries
                    // over.
                    R.id.CheckOutCompleteFragment -> {
                        host.title = ""
                        host.setBackNavigation(R.color.blue300)
                        toolbar.visibility = View.VISIBLE
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                    }
                    R.id.selfPayOrderHistoryFragment -> {
                        toolbar.visibility = View.VISIBLE
                        host.title = host.getString(R.string.self_pay_order_history_toolbar_title)
                        host.setBackNavigation(R.color.blue300)
                        host.setOverflowIconTint(R.color.grayScale50)
                        host.setToolbarTitleColor(R.color.grayScale900)
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                    }
                    R.id.selfPayReceiptWebViewFragment -> {
                        toolbar.visibility = View.VISIBLE
                        host.setTitle(R.string.selfpay_receipt_title)
                        host.setBackNavigation(R.color.blue300)
                        host.setOverflowIconTint(R.color.grayScale50)
                        host.setToolbarTitleColor(R.color.grayScale900)
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                    }
                    // Toolbar visibility is not set, so it carries over. Clearing the navigation
                    // icon leaves no back or close button.
                    R.id.selfPayLeaveQrCodeFragment -> {
                        host.setToolbarTitleColor(R.color.grayScale50)
                        host.setToolbarTitleColor(R.color.grayScale900)
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                        host.actionBar?.setDisplayHomeAsUpEnabled(false)
                        host.actionBar?.setHomeButtonEnabled(false)
                        toolbar.setNavigationIcon(null)
                    }
                    // Unlike the first leave-QR destination, this one keeps a visible toolbar with
                    // back navigation.
                    R.id.selfPayLeaveQrCodeFragment2 -> {
                        toolbar.visibility = View.VISIBLE
                        host.setBackNavigation(R.color.blue300)
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                    }
                    // The cart uses close navigation and a blue300 overflow tint, and its click
                    // listener is installed last.
                    R.id.SelfPayCartFragment -> {
                        toolbar.visibility = View.VISIBLE
                        host.setCloseNavigation(R.color.blue300)
                        host.setOverflowIconTint(R.color.blue300)
                        host.setToolbarTitleColor(R.color.grayScale900)
                        host.setToolbarBackgroundColor(R.color.grayScale100)
                        host.applyStatusBarStyle(R.color.grayScale100, true)
                        toolbar.setNavigationOnClickListener(SelfPayActivityClickListener(host, 1))
                    }
                    else -> {
                        // The fallback applies the primary-coloured style: grayScale50 icons and
                        // title on colorPrimary with a dark status bar.
                        toolbar.visibility = View.VISIBLE
                        host.setBackNavigation(R.color.grayScale50)
                        host.setOverflowIconTint(R.color.grayScale50)
                        host.setToolbarTitleColor(R.color.grayScale50)
                        host.setToolbarBackgroundColor(R.color.colorPrimary)
                        host.applyStatusBarStyle(R.color.colorPrimaryDark, false)
                    }
                }
            }
        }
    }
}
