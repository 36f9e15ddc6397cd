/*
 * Chooses the next screen once the lottery result animation ends. It goes to the double-chance
 * start screen only when the fragment is not a loss and the view model's current lotteryResult
 * holds a doubleChance. Otherwise it goes to the status screen with a result type.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import animation.AnimatorListenerAdapter2
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class LotteryResultAnimationEndListener(private val fragment: TorsaVikLotteryResultFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        // A null lotteryResult value counts the same as a missing doubleChance, so both send the
        // user to the status screen.
        if (!fragment.isLose && fragment.viewModel.lotteryResult.value?.doubleChance != null) {
            fragment.navigateTo(
                Navigation.findNavController(fragment.binding.root),
                R.id.torsaVikLotteryResultFragment,
                R.id.action_torsaVikLotteryResultFragment_to_torsaVikStartDoubleChanceFragment
            )

        } else {
            fragment.navigateTo(
                Navigation.findNavController(fragment.binding.root),
                R.id.torsaVikLotteryResultFragment,
                R.id.action_torsaVikLotteryResultFragment_to_torsaVikStatusFragment,
                bundleOf("instant_win_result_type" to if (fragment.isLose) TorsaVikStatusFragment.TorsaVikResultType.DoubleChanceLose else TorsaVikStatusFragment.TorsaVikResultType.Normal)
            )
        }

    }
}
