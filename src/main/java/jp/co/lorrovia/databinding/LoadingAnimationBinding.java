/*
 * Holds a root ConstraintLayout and a Lottie view named loadingAnimation, with no bound variables.
 * Apart from that field name, it has the same shape as AnimationRootBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingAnimationBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LoadingAnimationBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LottieAnimationView loadingAnimation) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
    }
}
