/*
 * Hosts the navigation graph in R.id.navHostFragment under a toolbar and draws the layout edge to
 * edge behind a status bar it colours itself. TorsaVikViewModel is created at activity scope, so
 * fragments that use activityViewModels get this same instance and its processing flag. onCreate
 * must assign binding before setupToolbar runs, and the nav controller is looked up only on first
 * use, after the content view exists. Back presses pop normally on the history destination; on any
 * other destination the activity finishes unless processing is true.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageToolbarBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel

class TorsaVikActivity : ActivityBase() {

    lateinit var binding: ImageToolbarBinding

    /**
     * The lookup needs navHostFragment in the view tree, so the first access must come after
     * setContentView in onCreate.
     */
    val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    private val viewModel: TorsaVikViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_instant_win)

        // The status-bar flag changes are all set here; the stable and fullscreen layout flags on
        // the content view let it draw under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        findViewById<View>(android.R.id.content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // statusBarColor only takes effect while the window draws system bar backgrounds, so this
        // flag must stay set before the colour is applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setTransparentStatusBar(android.R.color.transparent)

        val toolbar = binding.toolbar
        setupToolbar(toolbar)
    }

    /**
     * Despite the name, this sets any given colour resource; setHeaderBackgroundColor passes the
     * toolbar colour through here.
     */
    fun setTransparentStatusBar(@ColorRes colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        // This assigns instead of OR-ing, so it replaces every other flag already on the decor
        // view and leaves only the light status bar (dark icons).
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Colours the header: the toolbar and the status bar behind it.
     */
    fun setHeaderBackgroundColor(@ColorRes colorRes: Int) {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
        setTransparentStatusBar(colorRes)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // The listener is registered each time setupToolbar is called. onCreate calls it once,
        // after binding is set.
        navController.addOnDestinationChangedListener(ActivityDestinationListener(this, 0))
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.torsaVikHistoryFragment -> {
                super.onBackPressed()
            }
            else -> {
                // A null processing value counts as not processing. While processing is true, the
                // back press is swallowed and the activity stays open.
                if (viewModel.processing.value != true) {
                    finish()
                }
            }
        }
    }
}
