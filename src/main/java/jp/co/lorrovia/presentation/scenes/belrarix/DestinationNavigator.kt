package jp.co.lorrovia.presentation.scenes.belrarix

import android.app.Activity
import jp.co.lorrovia.presentation.scenes.MainActivity

/**
 * An activity that ends a login / point card / event coupon flow and returns to the screen the
 * flow names.
 */
interface DestinationNavigator<T : Activity> {

    fun T.navigateByDestination(returnDestination: ReturnDestination) {
        navigateToScreenRoute(returnDestination.toScreenRoute())
    }

    fun T.navigateToScreenRoute(destination: Destination) {
        DestinationNavigatorHelper.navigate(this, destination)
    }

    object DestinationNavigatorHelper {
        /**
         * Home opens the main screen on its home tab. Every other destination is the screen that
         * started the flow, which is still below this activity, so the flow's activity finishes.
         */
        fun navigate(activity: Activity, destination: Destination) {
            if (destination == Destination.Home) {
                MainActivity.startMainActivity(activity)
            }
            activity.finish()
        }
    }
}
