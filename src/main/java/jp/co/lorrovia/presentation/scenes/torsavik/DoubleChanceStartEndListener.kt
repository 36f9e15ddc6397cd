/*
 * When the listened animation ends, control goes back to the double-chance start fragment through
 * its showResultAnimation.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import animation.AnimatorListenerAdapter2

internal class DoubleChanceStartEndListener(private val fragment: TorsaVikStartDoubleChanceFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.run {
            showResultAnimation()
        }
    }
}
