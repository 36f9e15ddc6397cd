/*
 * Hosts the settings navigation graph under a toolbar and connects the action bar's up button to
 * the navigation controller. The controller is looked up lazily, so it is resolved only after
 * setContentView has put the nav host into the layout. Each destination change is passed to
 * SettingsDestinationListener.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarFrameBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class SettingsActivity : ActivityBase() {

    companion object {}

    internal val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    private lateinit var binding: ToolbarFrameBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.lifecycleOwner = this

        // With no top-level destinations, every destination shows an up arrow; when navigateUp has
        // nowhere left to go, the fallback finishes the activity and returns false.
        appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null) // ハンバーガーメニューは出さない
            .setFallbackOnNavigateUpListener {
                this@SettingsActivity.finish()
                false
            }
            .build()

        setupToolbar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(SettingsDestinationListener(this))
    }

    /**
     * Sends up a response to the action bar's home button.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfiguration)
}
