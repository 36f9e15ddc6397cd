/*
 * Hosts the my store screens: it sets the data-binding layout, connects the toolbar to the
 * NavHostFragment's navigation controller and routes the Up button through that controller.
 */
package jp.co.lorrovia.presentation.scenes.mystore

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarContainerAltBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class MyStoreActivity : ActivityBase() {

    companion object {}

    lateinit var binding: ToolbarContainerAltBinding
    /**
     * Lazy because the NavHostFragment only exists after setContentView; an earlier read would
     * cast a null lookup and fail.
     */
    private val navController by lazy {
        supportFragmentManager.findFragmentById(R.id.navHostFragment).let {
            (it as NavHostFragment).navController
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_store)
        // Lets LiveData used in the layout's bindings update with this activity's lifecycle.
        binding.lifecycleOwner = this

        // An empty top-level set makes every destination, the start one included, show an Up
        // arrow; the fallback finishes the activity and returns false to say no up navigation
        // happened.
        val appBarConfiguration =
            AppBarConfiguration.Builder(emptySet<Int>())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    finish()
                    false
                }.build()

        setupToolbar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        setCloseNavigation(R.color.blue300)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
