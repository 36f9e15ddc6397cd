/*
 * Hosts the lottery campaign screen. It inflates a layout with a toolbar and a navigation host,
 * and ties that toolbar to the host's NavController. Up presses then walk back through the
 * navigation graph, and the activity closes when no earlier destination remains.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarLayoutBinding9
import jp.co.lorrovia.presentation.scenes.ActivityBase

class LotteryCampaignActivity : ActivityBase() {

    companion object

    /**
     * Lazy because the NavHostFragment exists only after setContentView has inflated the layout.
     * The first access is inside onCreate, after that call.
     */
    private val navController: Lazy<NavController> = lazy {
        (supportFragmentManager.findFragmentById(
            R.id.navHostFragment
        ) as NavHostFragment).navController
    }

    private lateinit var binding: ToolbarLayoutBinding9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery_campaign)
        // The empty top-level set means no destination counts as top level. The up icon therefore
        // shows even on the start destination, and pressing it there falls through to the fallback
        // listener below.
        NavigationUI.setupWithNavController(
            binding.toolbar,
            navController.value,
            AppBarConfiguration.Builder(emptySet<Int>())
                .setFallbackOnNavigateUpListener {
                    // 戻れる画面がない場合は画面を閉じる
                    finish()
                    // finish() has already closed the screen. False reports that navigation itself
                    // handled nothing.
                    false
                }
                .build()
        )
        setupToolbar(binding.toolbar)
        setToolbarNavigationIcon(
            R.drawable.ic_header_close,
            R.color.blue300
        )
    }

    /**
     * Routes action-bar up presses to the NavController. On the start destination this reaches the
     * same fallback.
     */
    override fun onSupportNavigateUp(): Boolean = navController.value.navigateUp()
}
