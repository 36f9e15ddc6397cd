/*
 * Holds an inflated layout's root ConstraintLayout and its Lottie animation view. It declares no
 * bound variables and passes 0 observed local fields to super.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationRootBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ConstraintLayout rootLayout;

    public AnimationRootBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LottieAnimationView animation) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.animation = animation;
    }
}
