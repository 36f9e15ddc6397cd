/*
 * Holds a root ConstraintLayout and a Lottie animation view in final fields set by the
 * constructor. No model is bound, so playback is driven by calling the animation view directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    public LottieAnimationBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LottieAnimationView animationView) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }
}
