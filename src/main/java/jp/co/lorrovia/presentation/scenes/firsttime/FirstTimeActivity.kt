/*
 * Hosts the first-run screens in a navigation host under a toolbar. onCreate inflates the layout
 * through data binding and sets up the toolbar with the up arrow hidden. The up action goes to the
 * nav controller, while the back key closes the activity.
 */
package jp.co.lorrovia.presentation.scenes.firsttime

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarLayoutBinding7 as ActivityFirstTimeBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class FirstTimeActivity : ActivityBase() {
    companion object {
        const val WEB_URL_APP_RULE = "https://www.convenience-store.example/app/app-rule/"

    }

    lateinit var binding: ActivityFirstTimeBinding

    /**
     * Lazy because the nav host exists only after setContentView runs in onCreate.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Finishes the whole activity instead of popping the navigation stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_time)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
