package animation

import android.animation.Animator

/**
 * Start and repeat are final no-ops; subclasses can override only end and cancel.
 */
abstract class AnimatorListenerAdapter2 : Animator.AnimatorListener {

    final override fun onAnimationRepeat(animation: Animator) {
        // Do nothing by default
    }

    override fun onAnimationEnd(animation: Animator) {
        // Do nothing by default
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing by default
    }

    final override fun onAnimationStart(animation: Animator) {
        // Do nothing by default
    }
}
