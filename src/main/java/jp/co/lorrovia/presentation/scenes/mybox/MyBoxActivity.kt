/*
 * Hosts a navigation-graph screen under a data-bound toolbar and, when the view model's result
 * fires, sends the user on to a screen chosen from the stored transition flow. onCreate wires the
 * toolbar to the NavController and takes the transition flow from the launching intent's
 * ReturnDestination extra into the view model. It then observes viewModel.result, whose handler
 * passes the flow to the companion's handleReturnDestination, which maps the flow type and its
 * source to a Destination and navigates there. Scanner pause raises window brightness and scanner
 * resume restores it, both through one BrightnessController.
 */
package jp.co.lorrovia.presentation.scenes.mybox

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintToolbarBinding2
import jp.co.lorrovia.presentation.scenes.barcode.BrightnessController
import jp.co.lorrovia.presentation.scenes.barcode.ScanActions
import jp.co.lorrovia.presentation.scenes.belrarix.Destination
import jp.co.lorrovia.presentation.scenes.belrarix.DestinationNavigator
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.torsavik.ActivityDestinationListener
import jp.co.lorrovia.presentation.scenes.lid.exauth.ObserverDispatcher

@AndroidEntryPoint
class MyBoxActivity : MyBoxActivityBase(), ScanActions, DestinationNavigator<MyBoxActivity> {

    lateinit var binding: ConstraintToolbarBinding2
    /**
     * The lookup is lazy so it runs only after setContentView has inflated the layout holding
     * navHostFragment; an earlier lookup would find no NavController.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(
            this,
            R.id.navHostFragment
        )
    }
    /**
     * Scoped to the activity through viewModels(), so transitionFlow outlives configuration
     * changes.
     */
    val viewModel: BelraRixLoadingViewModel2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_box)
        // Needed so LiveData used in the layout's binding expressions follows this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        // With no top-level destinations, navigating up past the start closes the activity.
        val appBarConfig = AppBarConfiguration.Builder(setOf<Int>()).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                // finish() already closes the activity; returning false reports the up action as
                // not handled.
                return@setFallbackOnNavigateUpListener false
            }.build()
        binding.toolbar.setupWithNavController(navController, appBarConfig)
        setupToolbar(binding.toolbar)

        intent.getParcelableExtra<ReturnDestination>("EXTRA_DESTINATION_FROM_EVENT_COUPON")?.let {
            // Only a non-null flow type overwrites the view model's value, so an extra without one
            // keeps whatever the view model already holds.
            if (it.transitionFlowType != null) {
                viewModel.transitionFlow = it.transitionFlowType
            }
        }

        navController.addOnDestinationChangedListener(
            ActivityDestinationListener(
                this,
                1
            )
        )

        viewModel.result.observe(
            this,
            ObserverDispatcher(5) {
                // Built from the view model's current flow, not the intent extra, so a flow that
                // was never set reaches handleReturnDestination as null and fails there.
                val returnDestination = ReturnDestination(
                    viewModel.transitionFlow
                )
                handleReturnDestination(this, returnDestination)
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items whose ids match a graph destination navigate there; anything else falls back
        // to the default handling.
        return NavigationUI.onNavDestinationSelected(item, navController)
                || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * One instance serves both scanner callbacks, so restoreBrightness acts on the same controller
     * that raised the brightness.
     */
    val windowFlagHelper = BrightnessController()

    override fun onScannerPause() {
        windowFlagHelper.raiseBrightness(window)
    }

    override fun onScannerResume() {
        windowFlagHelper.restoreBrightness(window)
    }

    companion object {
        // Picks the screen to return to once the event coupon flow has finished.
        @JvmStatic
        fun handleReturnDestination(
            activity: MyBoxActivity,
            returnDestination: ReturnDestination
        ) {
            // error() throws IllegalStateException, so transitionFlow must be set before result
            // emits.
            val transitionFlowType = returnDestination.transitionFlowType
                ?: error("Unexpected screen transitions.")

            val destination = when (transitionFlowType) {
                // LinkLineId goes Home whatever its source.
                TransitionFlowType.LinkLineId -> Destination.Home
                is TransitionFlowType.PointCardViaNative -> {
                    when (transitionFlowType.source) {
                        // The VelraLix source returns Home; every other source uses the
                        // route derived from returnDestination.
                        TransitionFlowType2.VelraLix -> Destination.Home
                        else -> returnDestination.toScreenRoute()
                    }
                }
                is TransitionFlowType.PointCardViaWebView -> {
                    when (transitionFlowType.source) {
                        // Example: a WebView flow from VelraLixProducts goes Home, while a WebView
                        // flow from VelraLix falls through to toScreenRoute(), the reverse of the
                        // native branch.
                        TransitionFlowType2.VelraLixProducts -> Destination.Home
                        else -> returnDestination.toScreenRoute()
                    }
                }
            }
            activity.apply {
                DestinationNavigator.DestinationNavigatorHelper
                    .navigate(this, destination)
            }
        }
    }

}
