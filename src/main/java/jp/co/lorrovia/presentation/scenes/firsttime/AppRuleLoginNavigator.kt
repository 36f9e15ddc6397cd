/*
 * Function object that, when invoked, sends the user from the first-time app rule screen to the
 * login activity, passing a return destination in the arguments, then finishes the current
 * activity.
 */
package jp.co.lorrovia.presentation.scenes.firsttime

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class AppRuleLoginNavigator(private val fragment: FirstTimeAppRuleFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Without a view there is no NavController to look up, so the call does nothing.
        if (fragment.view == null) return

        val navController = fragment.view?.let { Navigation.findNavController(it) }
        // The destination is packed into the bundle under the key below for the login activity to
        // read.
        val destination = ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.Splash))
        fragment.navigateTo(
            navController,
            R.id.firstTimeAppRuleFragment,
            R.id.action_global_loginActivity,
            bundleOf("EXTRA_DESTINATION_FROM_EVENT_COUPON" to destination)
        )
        // Finishing after navigating takes this activity out of the task, so Back from login does
        // not return here.
        fragment.requireActivity().finish()
    }
}
