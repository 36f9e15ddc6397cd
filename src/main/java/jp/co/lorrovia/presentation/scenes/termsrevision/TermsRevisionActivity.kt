/*
 * Hosts the terms-revision screen. It inflates the layout that holds the navigation host, sets up
 * a toolbar with no up arrow, and copies each title from the shared view model into the action
 * bar. The back key is ignored, so this screen closes only when something calls finish on it.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarScreenBinding2 as ActivityTermsRevisionBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class TermsRevisionActivity: ActivityBase() {

    lateinit var binding: ActivityTermsRevisionBinding
        private set

    /**
     * Scoped to this activity, so the fragment's activityViewModels() gets this same instance.
     */
    private val viewModel: TermsRevisionViewModel by viewModels()
    private val navController by lazy { Navigation.findNavController(this, R.id.navHostFragment) }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.apply {
            // Left blank until uiModels emits a title.
            title = ""
            setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * 戻るキーを無効にしている
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_revision)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbar)

        viewModel.uiModels.observe(this) { uiModel ->
            supportActionBar?.title = uiModel.title
        }
    }

    /**
     * The navigation controller is looked up lazily because the navigation host exists only after
     * setContentView.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    companion object
}
