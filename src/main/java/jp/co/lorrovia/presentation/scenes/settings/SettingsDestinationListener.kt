/*
 * Navigation listener that sets the settings activity's top navigation button on every destination
 * change: a close button on the settings root and on selfPayForNavigationFragment, a back button
 * elsewhere, both tinted blue300.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.co.lorrovia.android.R

class SettingsDestinationListener(private val activity: SettingsActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The id comes from the activity's controller rather than the callback's destination
        // argument; a null current destination falls into the back-navigation branch.
        val id = activity.navController.currentDestination?.id
        if (id == R.id.settings || id == R.id.selfPayForNavigationFragment) {
            activity.setCloseNavigation(R.color.blue300)
        } else {
            activity.setBackNavigation(R.color.blue300)
        }
    }
}
