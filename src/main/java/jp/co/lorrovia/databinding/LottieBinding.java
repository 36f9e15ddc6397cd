/*
 * Base binding that keeps a layout's root ConstraintLayout and its LottieAnimationView in final
 * fields set once by the constructor. Passing 0 to ViewDataBinding means no observable fields are
 * watched.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LottieBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

}
