/*
 * Hosts the unstaffed screen, whose content lives in a navigation host fragment. onCreate sets the
 * layout and then sets up the toolbar taken from that layout. The toolbar gets a close navigation
 * in place of an up arrow. An options menu adds a help item that opens the tutorial through the
 * host's navigation controller. Up navigation is passed to the same controller.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarConstraintBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * 内容自体は[UnstaffedFragment]に記述
 */
internal class UnstaffedActivity : ActivityBase() {

    companion object {
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // The up arrow is turned off here because the close navigation set below takes its place.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle(R.string.unstaffed_header_title)
        setCloseNavigation(R.color.grayScale50)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarConstraintBinding>(
            this,
            R.layout.activity_unstaffed
        )
        // This must follow setContentView, since the toolbar only exists once the binding has been
        // inflated.
        setupToolbar(binding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_unstaffed, menu)
        // Returning true makes the menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.unstaffed_help) {
            // Uses the controller of navHostFragment, so the action must be defined in that host's
            // graph.
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.action_UnstaffedFragment_to_unstaffedTutorialActivity)
            return true
        }
        // Other items, including the home button, go to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the navigation controller pop its own back stack before the activity's default up
        // behaviour applies.
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }
}
