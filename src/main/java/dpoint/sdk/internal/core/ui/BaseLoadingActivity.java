/*
 * Adds to the SDK base screen a resumed flag that follows onResume and onPause, plus show and hide
 * calls for the loading view a subclass assigns: a LoadingView is animated, any other view is made
 * visible or gone.
 */
package dpoint.sdk.internal.core.ui;

import android.view.View;

import com.ixvano.android.dpointsdk.view.LoadingView;

/** An SDK screen with a loading indicator (loadingView, set by the screen) and its resumed state. */
public abstract class BaseLoadingActivity extends BaseActivity {
    public View loadingView;
    /**
     * True only between onResume and onPause; it is false before the first resume.
     */
    public boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Does nothing while loadingView is still null.
     */
    public void showLoading() {
        if (loadingView instanceof LoadingView) {
            ((LoadingView) loadingView).startAnimation();
        } else if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView instanceof LoadingView) {
            ((LoadingView) loadingView).stopAnimation();
        } else if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
