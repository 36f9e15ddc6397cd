/*
 * Hosts the easy pay settings flow in an activity whose layout holds a navigation host, with its
 * toolbar wired to that host's controller. Up navigation pops the navigation back stack, and the
 * activity finishes once nothing is left. Menu items go to matching destinations first.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarBaseBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class EasyPaySettingActivity : ActivityBase() {

    lateinit var binding: ToolbarBaseBinding

    /**
     * Resolved lazily because the host fragment exists only after setContentView in onCreate;
     * reading it earlier would throw on the cast.
     */
    private val navController: NavController by lazy {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_easypay_setting
        ) as ToolbarBaseBinding
        binding.lifecycleOwner = this

        // An empty top-level set gives every destination an up arrow; when the controller cannot
        // go up, the fallback closes the activity.
        val appBarConfiguration =
            AppBarConfiguration.Builder(setOf<Int>())
                .setOpenableLayout(null).setFallbackOnNavigateUpListener {
                    finish()
                    false
                }
                .build()

        setupToolbar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        setToolbarNavigationIcon(R.drawable.ic_header_close, R.color.blue300)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination navigates there; otherwise the base activity
        // handles it.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    /**
     * Calls the controller directly; when nothing is left to pop, the activity is closed as the
     * fallback above does.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || run { finish(); true }
    }
}
