/*
 * Hosts the bonus point detail screen. onCreate inflates activity_bonus_point_detail through data
 * binding, stores the binding and passes its toolbar to setupToolbar, which adds a close
 * navigation icon tinted blue300. Up navigation is handed to the controller of navHostFragment.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintToolbarBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * ボーナスポイントの詳細
 */
class BonusPointDetailActivity : ActivityBase() {
    companion object {}

    lateinit var binding: ConstraintToolbarBinding

    /**
     * Lazy so the lookup runs after setContentView has created the navHostFragment view; the first
     * access comes from onSupportNavigateUp.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    // ********************************************************************************
    // * BaseActivity
    // ********************************************************************************
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        setCloseNavigation(R.color.blue300)
    }

    // ********************************************************************************
    // * Activity
    // ********************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ConstraintToolbarBinding>(this, R.layout.activity_bonus_point_detail).also {
            binding = it
            // Lets LiveData bound in the layout update with this activity's lifecycle.
            it.lifecycleOwner = this
        }
        binding.toolbar.apply { setupToolbar(this) }
    }

    override fun onSupportNavigateUp() = navController.navigateUp()
}
