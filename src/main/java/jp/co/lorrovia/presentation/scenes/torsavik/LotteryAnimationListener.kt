/*
 * Once the lottery animation ends, moves from the lottery fragment to the lottery result fragment,
 * using the nav controller found from the fragment's binding root.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import androidx.navigation.Navigation
import animation.AnimatorListenerAdapter2
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

/** 抽選演出が終了したら結果画面に遷移するリスナ　*/
class LotteryAnimationListener(private val fragment: TorsaVikLotteryFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.navigateTo(
            Navigation.findNavController(fragment.binding.root),
            R.id.torsaVikLotteryFragment,
            R.id.action_torsaVikLotteryFragment_to_torsaVikLotteryResultFragment
        )
    }
}
