/*
 * Exposes a root ConstraintLayout and a LottieAnimationView so callers can reach the animation
 * view directly; the constructor stores both references and tracks no observable local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView animationView;

    public LottieAnimationBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout, LottieAnimationView animationView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }
}
