/*
 * Ties the status fragment's updateRunnable to its animation: a cancel drops the scheduled run,
 * and an end runs the update at once.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import animation.AnimatorListenerAdapter2

internal class StatusAnimationListener(private val fragment: TorsaVikStatusFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationCancel(animation: Animator) {
        fragment.run {
            handler.removeCallbacks(updateRunnable)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.run {
            updateRunnable.run()
            // Removes the delayed copy posted by StatusCompositionListener, so the update does not
            // run a second time.
            handler.removeCallbacks(updateRunnable)
        }
    }
}
