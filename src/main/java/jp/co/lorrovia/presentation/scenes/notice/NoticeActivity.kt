/*
 * Hosts the notice screen by inflating its layout and wiring the toolbar's action bar to the
 * navigation controller. The content view must be set before navController is first read, because
 * the lazy lookup needs the nav host fragment inside the inflated layout.
 */
package jp.co.lorrovia.presentation.scenes.notice

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarContainerBinding2
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * おしらせ画面。
 */
class NoticeActivity : ActivityBase() {

    private lateinit var binding: ToolbarContainerBinding2

    private lateinit var appBarConfig: AppBarConfiguration

    private val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        binding.lifecycleOwner = this

        // An empty set of top-level destinations makes every destination show an up button. When
        // the back stack has nothing to pop, the fallback closes the activity.
        appBarConfig = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                // False is returned to the caller of navigateUp after the activity is already
                // finishing.
                return@setFallbackOnNavigateUpListener false
            }
            .build()

        setupToolbar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfig)
        setCloseNavigation(R.color.blue300)
    }

    /**
     * Up presses go to the controller, which calls the fallback listener above when it is on the
     * start destination.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfig)

}
