/*
 * Restyles the activity's close navigation with the blue300 color whenever the activity's current
 * destination is the MideTia fragment; any other destination leaves the toolbar unchanged.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.co.lorrovia.android.R

/**
 * Navigation Componentによる移動に合わせた処理を実装します。
 */
class DestinationChangeListener(private val activity: MideTiaActivity): NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) = when (activity.navController.currentDestination?.id) {
        R.id.mideTiaFragment -> activity.setCloseNavigation(R.color.blue300)
        else -> Unit
    }
}
