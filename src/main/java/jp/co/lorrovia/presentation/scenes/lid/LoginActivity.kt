/*
 * Hosts the login and member-registration navigation graph behind a data-bound toolbar layout. On
 * first creation, boolean intent extras choose one destination to open, and each branch passes
 * modal, settings or coupon-tab flags on as fragment arguments. After that, the toolbar is tied to
 * the same NavController, and a shared coupon view model is seeded from extras. Back and Up
 * presses go through the NavController, with two destinations handled specially. The companion
 * builds the intents and extras that select these branches.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MainToolbarBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.ToolbarDestinationListener
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination

class LoginActivity : ActivityBase() {

    lateinit var binding: MainToolbarBinding
    /**
     * Lazy, so the lookup runs only after setContentView in onCreate has inflated the nav host;
     * Navigation.findNavController throws if no controller is found for R.id.navHostFragment.
     */
    val navController: NavController by lazy { Navigation.findNavController(this, R.id.navHostFragment) }
    val loginViewModel: LoginViewModel by viewModels()
    private val couponViewModel: BelraRixLoadingViewModel2 by viewModels()

    /**
     * Wires the toolbar to navController, applies the base setup, then adds a listener that
     * updates the toolbar on each destination change.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        toolbar.setupWithNavController(navController)

        super.setupToolbar(toolbar)

        navController.addOnDestinationChangedListener(ToolbarDestinationListener(toolbar, this))
    }

    override fun onBackPressed() {
        // Back is ignored on the point card selection screen
        if (navController.currentDestination?.id == R.id.lidDPointCardSelectionFragment) {
            return
        }

        // On the first registration screen, Back closes the whole activity instead of popping the
        // stack, for example when it was opened through NAVIGATE_TO_REGISTER.
        if (navController.currentDestination?.id == R.id.registerMemberLicenseAgreementFragmentBegin) {
            finish()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        // Runs only on first creation: after recreation the NavController restores its own back
        // stack, and navigating again would push a second copy of the destination.
        if (savedInstanceState == null) {
            // Only the first true extra in this order is used, so an intent with both
            // EXTRA_NAVIGATE_TO_LOGIN_MENU and NAVIGATE_TO_REGISTER opens the login menu. If no
            // extra is set, the graph's start destination stays shown.
            when {
                intent.getBooleanExtra("EXTRA_NAVIGATE_TO_POINT_CARD", false) -> {
                    // popUpTo with inclusive true removes loginMenuFragment from the back stack,
                    // so Back from the point card screen does not return to the menu.
                    navController.navigate(
                        R.id.pointCardSelectFragment,
                        PointCardSelectFragment.createArguments(intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false)),
                        NavOptions.Builder().setPopUpTo(R.id.loginMenuFragment, true).build()
                    )
                }
                intent.getBooleanExtra("EXTRA_NAVIGATE_TO_LOGIN_MENU", false) -> {
                    navController.navigate(
                        R.id.loginMenuFragment,
                        bundleOf("ARGS_KEY_MODE_MODAL" to intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false),
                            "ARGS_KEY_IS_FROM_SETTINGS" to intent.getBooleanExtra("ARGS_KEY_IS_FROM_SETTINGS", false)),
                        NavOptions.Builder().setPopUpTo(R.id.loginMenuFragment, true).build()
                    )
                }
                // Navigates by an action id defined from loginMenuFragment and sets no popUpTo, so
                // the menu stays below the login form.
                intent.getBooleanExtra("NAVIGATE_TO_LOGIN", false) -> {
                    navController.navigate(
                        R.id.action_loginMenuFragment_to_LoginFragmentBegin,
                        LoginFormFragment.ArgsFactory.createArguments(
                                intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false),
                                intent.getBooleanExtra("ARGS_KEY_IS_FROM_SETTINGS", false)
                        )
                    )
                }
                intent.getBooleanExtra("NAVIGATE_TO_REGISTER", false) -> {
                    navController.navigate(
                        R.id.registerMemberLicenseAgreementFragmentBegin,
                        bundleOf(
                            "ARGS_KEY_MODE_MODAL" to intent.getBooleanExtra("ARGS_KEY_MODE_MODAL", false)
                        )
                    )
                }
                intent.getBooleanExtra("EXTRA_NAVIGATE_TO_LOGIN_VERIFICATION_ONLY", false) -> {
                    // In verification-only mode the Up arrow is hidden, and the login menu is
                    // popped so it cannot be reached with Back.
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    navController.navigate(
                        R.id.loginVerifyFragment,
                        bundleOf(
                            "ARGS_KEY_FORM_LOGIN" to true,
                            "ARGS_KEY_IS_FROM_TRIAL_COUPON_TAB" to intent.getBooleanExtra("ARGS_KEY_IS_FROM_TRIAL_COUPON_TAB", false),
                            "ARGS_KEY_IS_REQUIRED_VERIFY_WHEN_AUTO_LOGIN" to true
                        ),
                        NavOptions.Builder().setPopUpTo(R.id.loginMenuFragment, true).build()
                    )
                }
            }
        }

        val toolbar: Toolbar = binding.toolbar
        setupToolbar(toolbar)

        // The ReturnDestination put in by createIntent is read back here; the view model's
        // transitionFlow is changed only when transitionFlowType is non-null.
        intent.getParcelableExtra<ReturnDestination>("EXTRA_DESTINATION_FROM_EVENT_COUPON")?.let { destination ->
            destination.transitionFlowType?.let {
                couponViewModel.transitionFlow = it
            }
        }

        // This only sets isPending to true; an absent or false extra leaves the view model's value
        // unchanged.
        if (intent.getBooleanExtra("ARGS_KEY_POINT_CARD_REGISTERED", false)) {
            couponViewModel.isPending = true
        }
    }

    /**
     * Follows the nav graph's hierarchy and returns false when there is nothing to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    companion object IntentFactory {
        /**
         * These extras always select the login-menu branch in onCreate and carry the return
         * destination for the coupon view model.
         */
        fun buildArgs(modeModal: Boolean, returnDestination: ReturnDestination): Bundle =
                bundleOf("EXTRA_NAVIGATE_TO_LOGIN_MENU" to true,
                        "ARGS_KEY_MODE_MODAL" to modeModal,
                        "EXTRA_DESTINATION_FROM_EVENT_COUPON" to returnDestination)

        fun createIntent(context: Context, modeModal: Boolean, returnDestination: ReturnDestination): Intent = Intent(context, LoginActivity::class.java)
                .putExtras(buildArgs(modeModal, returnDestination))

        /**
         * Starts the verification-only branch, which hides Up and passes the coupon-tab flag on to
         * loginVerifyFragment.
         */
        fun startLoginVerification(activity: MainActivity, isFromTrialCouponTab: Boolean) {
            val args = Intent(activity, LoginActivity::class.java)
                .putExtra("EXTRA_NAVIGATE_TO_LOGIN_VERIFICATION_ONLY", true)
                .putExtra("ARGS_KEY_IS_FROM_TRIAL_COUPON_TAB", isFromTrialCouponTab)
            activity.startActivity(args)
        }
    }
}
