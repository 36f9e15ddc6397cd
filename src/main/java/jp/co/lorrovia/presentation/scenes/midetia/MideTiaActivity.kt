/*
 * Hosts the navigation host fragment for the MideTia screens. onCreate inflates the layout and
 * sets up its toolbar. Toolbar setup registers a listener that restyles the close navigation
 * whenever the MideTia fragment is shown.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarBindingBase
import jp.co.lorrovia.presentation.scenes.ActivityBase

class MideTiaActivity : ActivityBase() {

    // Navigation Controller
    val navController: NavController by lazy {
        // Lazy because the nav host only exists after setContentView. Touching navController
        // before the layout is inflated would fail to find it, which is why setupToolbar runs
        // after inflation.
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarBindingBase>(this, R.layout.activity_receipt_stamp)
        setupToolbar(toolbar = binding.toolbar)
    }

    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
}
