/*
 * When the top screen animation ends, it handles the pending event, checking the win event before
 * the claim event. If neither has a value, it sets the close navigation to blue300.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import animation.AnimatorListenerAdapter2
import jp.co.lorrovia.android.R

internal class TopAnimationEndListener(private val fragment: TorsaVikTopFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        // winEvent is checked first, so a claim waiting alongside a win is not handled here.
        when {
            fragment.viewModel.winEvent.value != null -> {
                fragment.handleWinEvent()
            }

            fragment.viewModel.claimEvent.value != null -> {
                TorsaVikTopFragment.handleClaimEvent(fragment)
            }

            else -> {
                (fragment.requireActivity() as? TorsaVikActivity)?.setCloseNavigation(R.color.blue300)
            }
        }
    }
}
