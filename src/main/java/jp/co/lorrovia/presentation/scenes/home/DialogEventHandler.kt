package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

/**
 * 抽選画面を開くURLスキームを受け取り、抽選画面へ遷移する
 */
internal class DialogEventHandler(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Navigates only while the home screen is the current destination.
        fragment.navigateTo(fragment.navController, R.id.homeFragment, R.id.action_global_torsaVikActivity)
    }
}
