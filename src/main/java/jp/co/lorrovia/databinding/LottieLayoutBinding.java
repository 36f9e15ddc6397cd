/*
 * Binding base holding a ConstraintLayout container and a LottieAnimationView, with no variables
 * and no observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LottieLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;

    public LottieLayoutBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.airbnb.lottie.LottieAnimationView animation
        ) {
        // Views are taken by position, container first and animation second, and are never
        // reassigned.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.animation = animation;
    }
}
