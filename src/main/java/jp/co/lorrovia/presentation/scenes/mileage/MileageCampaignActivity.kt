/*
 * Shows the mileage campaign screens through a navigation host and ties the activity toolbar to
 * its NavController. The controller is looked up lazily, so it resolves only after onCreate has
 * set the content view that holds the host fragment.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarLayoutBinding3
import jp.co.lorrovia.presentation.scenes.ActivityBase

class MileageCampaignActivity : ActivityBase() {

    private lateinit var binding: ToolbarLayoutBinding3

    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mileage_campaign)

        // No destination is treated as top level. When up navigation from the toolbar has nothing
        // to pop, the listener finishes the activity.
        val configuration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                false
            }
            .build()
        binding.toolbar.setupWithNavController(navController, configuration)

        setupToolbar(binding.toolbar)
        setToolbarNavigationIcon(R.drawable.ic_header_close, R.color.blue300)
    }

    override fun onSupportNavigateUp(): Boolean {
        // This path calls navigateUp directly, so the finishing fallback set in onCreate is not
        // used here.
        return navController.navigateUp()
    }

    companion object {

    }
}
