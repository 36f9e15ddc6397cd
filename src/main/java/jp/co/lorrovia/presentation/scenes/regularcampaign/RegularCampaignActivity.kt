/*
 * Hosts the regular campaign navigation graph under a data-bound toolbar. The toolbar follows the
 * NavController, so the up button shows on every destination. When the graph has nothing left to
 * go up to, the activity closes itself.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarLayoutBinding8
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * 定常キャンペーン画面
 */
class RegularCampaignActivity : ActivityBase() {
    private lateinit var binding: ToolbarLayoutBinding8

    companion object

    /**
     * Lazy, because the nav host fragment only exists after setContentView in onCreate has
     * inflated the layout.
     */
    private val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_regular_campaign)
        // An empty top-level set means no destination counts as a root. The fallback closes the
        // activity when navigating up cannot pop any further.
        val appBarConfig = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                return@setFallbackOnNavigateUpListener false
            }.build()
        with(binding.toolbar) {
            setupWithNavController(navController, appBarConfig)
            setupToolbar(this)
        }
        // Runs after setupWithNavController, so this close icon is applied after the toolbar's own
        // navigation setup.
        setToolbarNavigationIcon(R.drawable.ic_header_close, R.color.blue300)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
