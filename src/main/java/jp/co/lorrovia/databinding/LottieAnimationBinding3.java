/*
 * Wraps one LottieAnimationView from an inflated layout with no bindable variables; callers drive
 * the animation through animationView directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding3 extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    public LottieAnimationBinding3(Object bindingComponent, View root_
        , LottieAnimationView animationView
        ) {
        super(bindingComponent, root_, 0);
        this.animationView = animationView;
    }
}
