/*
 * Sets the tutorial layout as content and hands the up action to the nav host's controller, which
 * holds the tutorial pages.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * 夜間無人店舗のチュートリアル画面. 内容は [UnstaffedTutorialBaseFragment] (nav_unstaffed_tutorial) に記述
 */
class UnstaffedTutorialActivity : ActivityBase() {

    /**
     * Nav Hosts の NavController
     */
    private val navController: NavController by lazy {
        // Looked up lazily: the nav host exists only after setContentView in onCreate, so the
        // first use must come later.
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unstaffed_tutorial)
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()
}
