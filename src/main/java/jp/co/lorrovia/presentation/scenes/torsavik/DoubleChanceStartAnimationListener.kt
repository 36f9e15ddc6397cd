/*
 * Chains two animations on the double-chance start screen: when the listened animation ends,
 * primaryAnimation is made visible and then started.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import android.view.View
import animation.AnimatorListenerAdapter2

internal class DoubleChanceStartAnimationListener(
    private val fragment: TorsaVikStartDoubleChanceFragment
) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.primaryAnimation.run {
            visibility = View.VISIBLE
            playAnimation()
        }
    }
}
