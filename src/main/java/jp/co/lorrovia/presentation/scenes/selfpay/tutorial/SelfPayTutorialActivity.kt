/*
 * Hosts the self-pay tutorial screen. It inflates a layout holding the toolbar and the navigation
 * host, logs a screen view on every resume, and passes the toolbar's up action to the navigation
 * controller.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarContentBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class SelfPayTutorialActivity : ActivityBase() {

    /**
     * SelfPayTutorialBaseFragment reads this binding to hide the toolbar, so onCreate must assign
     * it before that fragment's observer runs.
     */
    lateinit var binding: ToolbarContentBinding

    companion object

    /**
     * Nav Hosts の NavController
     */
    private val navController: NavController by lazy {
        // This is lazy because the navHostFragment view exists only after setContentView in
        // onCreate.
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ToolbarContentBinding>(
                this, R.layout.activity_self_pay_tutorial)

        binding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        logScreenView("screen_view", "screen_name", "selfpay_tutorial")
    }

    /**
     * This returns false when the back stack has nothing to pop.
     */
    override fun onSupportNavigateUp():  Boolean = navController.navigateUp()
}
