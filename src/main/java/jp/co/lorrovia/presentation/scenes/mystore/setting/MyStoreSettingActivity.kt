/*
 * Hosts the my store settings navigation graph in a data-bound layout and ties the toolbar's title
 * and Up button to its nav controller. When the nav controller cannot go up any further, the
 * fallback listener closes the activity instead.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarContentBinding2
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.torsavik.ActivityDestinationListener

class MyStoreSettingActivity: ActivityBase() {
    private lateinit var binding: ToolbarContentBinding2
    /**
     * Resolved lazily because the nav host only exists once setContentView has run, and its first
     * use comes after that.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_store_setting)
        // An empty top-level set means no destination counts as a root, so Up stays visible even
        // on the start destination.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf<Int>()
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                false
            }
            .build()
        setupToolbar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(ActivityDestinationListener(this, 2))
    }

    companion object {
        const val REQUEST_ID = 0
    }
}
