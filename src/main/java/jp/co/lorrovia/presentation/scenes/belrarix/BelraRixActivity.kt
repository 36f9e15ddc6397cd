/*
 * Hosts a navigation graph inside a data-bound layout and sends the user back to the screen they
 * came from. onCreate reads a ReturnDestination from the launch intent into the view model, wires
 * the toolbar to the nav controller, and observes the view model's result through
 * ReturnDestinationHandler. A back press on belraRixFragment, or the companion helper, runs
 * navigateByDestination. That method either starts MainActivity with a fixed deep-link URI or
 * calls navigateToScreenRoute. setContentView must run before navController is first read, because
 * the lazy lookup finds the nav host fragment in that layout.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ActivityMainBaseBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.ToolbarDestinationListener

/**
 * イベントクーポン画面のアクティビティ.
 */
class BelraRixActivity : ActivityBase(), DestinationNavigator<BelraRixActivity> {

    companion object BelraRixArgs {
        /**
         * 遷移元画面へ戻るパラメーター
         */
        private const val EXTRA_DESTINATION_FROM_EVENT_COUPON = "EXTRA_DESTINATION_FROM_EVENT_COUPON"

        /**
         * Stores the destination under the same key that onCreate reads back with
         * getParcelableExtra, so callers should start this activity with these extras.
         */
        fun createArgs(transitionDestination: ReturnDestination) = bundleOf(
            EXTRA_DESTINATION_FROM_EVENT_COUPON to transitionDestination
        )

        /** Returns from the event coupon flow of [activity] to the screen [returnDestination] names. */
        fun navigateByDestination(activity: BelraRixActivity, returnDestination: ReturnDestination) =
            with(activity) { activity.navigateByDestination(returnDestination) }
    }

    /**
     * Only a PointCardViaWebView flow whose source is VelraLixProducts leaves through
     * MainActivity; every other flow, including a null transitionFlowType, is resolved by its
     * screen route.
     */
    override fun BelraRixActivity.navigateByDestination(returnDestination: ReturnDestination) {
        when (returnDestination.transitionFlowType) {
            is TransitionFlowType.PointCardViaWebView -> {
                when ((returnDestination.transitionFlowType as TransitionFlowType.PointCardViaWebView).source) {
                    // C&C商品から遷移してきた場合、ディープリンクでメイン画面へ遷移
                    TransitionFlowType2.VelraLixProducts -> {
                        val intent = Intent(this, MainActivity::class.java)
                        // MainActivity receives this fixed URI as its intent data and decides
                        // where to go from it.
                        intent.data = Uri.parse("exampleapp://aplrsv")
                        startActivity(intent)
                    }

                    else -> navigateToScreenRoute(returnDestination.toScreenRoute())
                }
            }

            else -> {
                navigateToScreenRoute(returnDestination.toScreenRoute())
            }
        }
    }

    /**
     * データバインディング.
     */
    private lateinit var binding: ActivityMainBaseBinding

    /**
     * ViewModel.
     */
    internal val viewModel: BelraRixLoadingViewModel2 by viewModels()

    /**
     * Navigation Controller.
     */
    val navController by lazy {
        // Before setContentView, findFragmentById finds no fragment and the cast throws; after the
        // first successful read, lazy caches the controller.
        supportFragmentManager.findFragmentById(R.id.navHostFragment).let {
            (it as NavHostFragment).navController
        }
    }

    /**
     * Links the toolbar to the nav controller first, then runs the base setup, then adds a
     * listener that updates the toolbar on each destination change with screenType 1.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        toolbar.setupWithNavController(navController)
        super.setupToolbar(toolbar)
        navController
            .addOnDestinationChangedListener(
                ToolbarDestinationListener(
                    host = this,
                    toolbar = toolbar,
                    screenType = 1
                )
            )
    }

    override fun onBackPressed() {
        // Only belraRixFragment takes over the back press; any other destination falls back to the
        // default handling.
        when (navController.currentDestination?.id) {
            R.id.belraRixFragment -> {
                // If transitionFlow was never set, the press is consumed and nothing happens.
                viewModel.transitionFlow?.let {
                    navigateByDestination(ReturnDestination(it))
                }
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_coupon)
        binding.lifecycleOwner = this
        // A missing extra or a null transitionFlowType leaves viewModel.transitionFlow as it was.
        intent.getParcelableExtra<ReturnDestination>(EXTRA_DESTINATION_FROM_EVENT_COUPON)?.let {
            it.transitionFlowType?.let { transitionFlow ->
                viewModel.transitionFlow = transitionFlow
            }
        }

        setupToolbar(binding.toolbar)

        // Results reach the handler only while this activity's lifecycle is active.
        viewModel.result.observe(
            this,
            Observer(ReturnDestinationHandler(this))
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the graph is already at its start destination.
        return navController.navigateUp()
    }
}
