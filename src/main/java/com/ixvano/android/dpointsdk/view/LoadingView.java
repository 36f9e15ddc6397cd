/*
 * Runs a looping loading animation over four images that are inflated into this RelativeLayout.
 * startAnimation hides the view, ends any earlier run and re-inflates the children. It then builds
 * one AnimatorSet that plays four per-image sequences together, each chaining the four cyclic
 * animators from a different starting offset. stopAnimation hides the view, detaches the listeners
 * and cancels the set.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import lib.sdk.core.base.R;
import lib.sdk.core.base.loading.LoadingAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public class LoadingView extends RelativeLayout {
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(final Context context,
                       final AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(final Context context,
                       final AttributeSet attrs,
                       final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(final Context context,
                       final AttributeSet attrs,
                       final int defStyleAttr,
                       final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set for the current run; null until the first startAnimation.
     */
    public AnimatorSet animatorSet;

    public void startAnimation() {
        setVisibility(INVISIBLE);

        Context context = getContext();

        if (animatorSet != null) {
            // end() jumps the old animators to their final values before the children they target
            // are removed.
            animatorSet.end();
        }

        removeAllViews();
        // Old children were removed so that repeated calls do not stack copies; with attach set to
        // true, inflate returns this view, which findViewById then searches.
        View loading = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);

        LoadingAnimatorListener animatorListener = new LoadingAnimatorListener(this);

        int[] loadingImageIds = {
                R.id.iv_loading_yellow,
                R.id.iv_loading_green,
                R.id.iv_loading_blue,
                R.id.iv_loading_pink
        };

        animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < loadingImageIds.length; i++) {
            int[] loadingCyclicIds = {
                    R.animator.loading_cyclic1,
                    R.animator.loading_cyclic2,
                    R.animator.loading_cyclic3,
                    R.animator.loading_cyclic4,
            };
            AnimatorSet cyclicAnimatorSet = new AnimatorSet();

            // 画像ごとに開始位置をずらして 4 つのアニメーションを順に再生する
            Animator beforeTargetAnimator = null;
            // Image i starts at animator i: for i = 2, j runs 2..5 and j % 4 gives cyclic3,
            // cyclic4, cyclic1, cyclic2.
            for (int j = i; j < i + 4; j++) {
                Animator cyclicAnimator = AnimatorInflater.loadAnimator(context, loadingCyclicIds[j % loadingCyclicIds.length]);
                cyclicAnimator.setInterpolator(new DecelerateInterpolator(1.3f));
                if (beforeTargetAnimator != null) {
                    // Chains each animator after the previous one, so the four run one after
                    // another.
                    cyclicAnimatorSet.play(beforeTargetAnimator).before(cyclicAnimator);
                }
                beforeTargetAnimator = cyclicAnimator;
            }

            cyclicAnimatorSet.setTarget(loading.findViewById(loadingImageIds[i]));
            animators.add(cyclicAnimatorSet);
        }

        animatorSet.playTogether(animators);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    public void stopAnimation() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
        if (animatorSet != null) {
            // Listeners are removed before cancel so the cancel and end callbacks do not reach
            // LoadingAnimatorListener.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }
}
