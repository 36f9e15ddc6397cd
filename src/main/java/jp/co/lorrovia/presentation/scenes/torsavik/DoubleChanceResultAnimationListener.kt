/*
 * When the double chance result animation ends, navigates from the double chance result fragment
 * to the status fragment and passes DoubleChanceWin under the key "instant_win_result_type".
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import animation.AnimatorListenerAdapter2
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

/** ダブルチャンスの演出が終了したらステータス画面に遷移するリスナ */
class DoubleChanceResultAnimationListener(private val fragment: TorsaVikDoubleChanceResultFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        // The nav controller is looked up from the binding root at the moment the animation ends.
        fragment.navigateTo(
            Navigation.findNavController(fragment.binding.root),
            R.id.torsaVikDoubleChanceResultFragment,
            R.id.action_torsaVikDoubleChanceResultFragment_to_torsaVikStatusFragment,
            bundleOf("instant_win_result_type" to TorsaVikStatusFragment.TorsaVikResultType.DoubleChanceWin)
        )
    }
}
