/*
 * Hosts the member card settings navigation graph under a data-bound toolbar and routes the action
 * bar's up button through the NavController. The controller is looked up lazily, so it is first
 * resolved in onCreate after setContentView has inflated the host container. Up presses go to
 * navigateUp. When nothing can be popped, the fallback finishes the activity.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarLayoutBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.torsavik.ActivityDestinationListener

class MemberCardSettingActivity : ActivityBase() {
    companion object {
        const val defaultValue = 0
    }
    /**
     * データバインディング.
     */
    private lateinit var binding: ToolbarLayoutBinding

    /**
     * アプリバー設定.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * ナビゲーションコントローラー.
     */
    private val navController by lazy {
        // If this is read before setContentView, findFragmentById finds nothing and the non-null
        // cast throws.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // データバインディングのセットアップ
        binding = DataBindingUtil.setContentView<ToolbarLayoutBinding>(this,
            R.layout.activity_member_card_setting
        ).also { binding ->
            binding.lifecycleOwner = this
        }

        // toolbarのセットアップ
        setupToolbar(binding.toolbar)

        // With an empty top-level set, every destination, including the start, shows an up arrow.
        // With no openable layout, a failed navigateUp falls straight to the fallback, which
        // closes the activity.
        appBarConfiguration = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { finish(); false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // 画面遷移時のリスナーを登録
        navController.addOnDestinationChangedListener(
            ActivityDestinationListener(
                this, 3
            )
        )
    }

    // toolbarの戻るボタンクリック時はnavControllerで戻り先を指定
    override fun onSupportNavigateUp(): Boolean {
        // Pops the navigation back stack. When there is nothing left to pop, the configured fallback runs.
        return navController.navigateUp(appBarConfiguration)
    }
}
