package lib.sdk.core.base.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of a loading view's dot animation: the view appears when the animation starts (it is
 * made invisible while the dots are set up; the dots' animators repeat by themselves).
 */
public class LoadingAnimatorListener extends AnimatorListenerAdapter {
    private final View view;

    public LoadingAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
