// Stand-in for the Kotlin extensions of androidx.navigation:navigation-ui-ktx (not served here).
// Each extension hands on to NavigationUI from androidx.navigation:navigation-ui, which is on the class path.
@file:JvmName("NavigationUiExtensions")

package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

fun Toolbar.setupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
) {
    NavigationUI.setupWithNavController(this, navController, configuration)
}

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
) {
    NavigationUI.setupActionBarWithNavController(this, navController, configuration)
}

fun NavController.navigateUp(configuration: AppBarConfiguration): Boolean =
    NavigationUI.navigateUp(this, configuration)
