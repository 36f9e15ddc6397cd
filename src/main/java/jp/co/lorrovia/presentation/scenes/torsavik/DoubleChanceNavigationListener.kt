/*
 * Runs when an animation on the double-chance start screen ends. It shows the host activity's
 * progress bar, then uses the fragment's isWin flag to pick the next screen: the double-chance
 * result screen on a win, or otherwise the lottery result screen with argument "a" set to true.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import animation.AnimatorListenerAdapter2
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class DoubleChanceNavigationListener(private val fragment: TorsaVikStartDoubleChanceFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        (fragment.requireActivity() as? TorsaVikActivity)?.run {
            binding.progressBar.visibility = View.VISIBLE
        }

        if (fragment.isWin) {
            fragment.navigateTo(
                Navigation.findNavController(fragment.binding.root),
                R.id.torsaVikStartDoubleChanceFragment,
                R.id.action_torsaVikStartDoubleChanceFragment_to_torsaVikDoubleChanceResultFragment
            )
        } else {
            // A loss returns to the lottery result screen, not the double-chance result screen,
            // and the "a" flag is the only argument passed.
            fragment.navigateTo(
                Navigation.findNavController(fragment.binding.root),
                R.id.torsaVikStartDoubleChanceFragment,
                R.id.action_torsaVikStartDoubleChanceFragment_to_torsaVikLotteryResultFragment,
                bundleOf("a" to true)
            )
        }
    }
}
