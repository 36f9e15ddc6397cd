/*
 * Pairs an LDIButtonLiner with a Lottie animation and binds a nullable Integer count to them. The
 * base class observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public abstract class LottieButtonBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LDIButtonLiner button;
    @NonNull
    public final LottieAnimationView animation;

    /**
     * The boxed type lets this be null as well as any int. getCount returns it as stored, and the
     * abstract setCount decides how it is shown.
     */
    @Bindable
    public Integer count;

    public LottieButtonBinding(Object bindingComponent, View root, LDIButtonLiner button, LottieAnimationView animation) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.animation = animation;
    }

    public abstract void setCount(@Nullable Integer count);

    @Nullable
    public Integer getCount() {
        return count;
    }
}
