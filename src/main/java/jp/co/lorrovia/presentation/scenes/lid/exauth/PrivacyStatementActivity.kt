/*
 * Shows the privacy statement screen inside a navigation host and sends the toolbar up action to
 * that host's NavController.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentContainerBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * プライバシーステートメント
 *
 */
class PrivacyStatementActivity : ActivityBase() {

    /**
     * The NavController is looked up lazily because the NavHostFragment exists only after onCreate
     * has inflated the layout. If it is read earlier, the lookup returns null and the cast throws.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_privacy_statement)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the navigation graph's back stack and returns false when there is nothing to
        // navigate up to.
        return navController.navigateUp()
    }

    companion object
}
