/*
 * Holds a root layout, a Lottie animation and two text views, plus four bindable values: two
 * String labels and two Integer values. Each value has its own abstract setter and a getter that
 * returns the field as stored, so any of the four may be null.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ValuesBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LDITextView firstTextView;
    @NonNull
    public final LDITextView secondTextView;

    @Bindable
    public String firstLabel;
    /**
     * The boxed Integer allows null alongside any int; the same holds for secondValue.
     */
    @Bindable
    public Integer firstValue;
    @Bindable
    public String secondLabel;
    @Bindable
    public Integer secondValue;

    /**
     * Parameter names differ from the fields: animation goes to animationView, textFirst to
     * firstTextView, and textSecond to secondTextView.
     */
    public ValuesBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LottieAnimationView animation
        , LDITextView textFirst, LDITextView textSecond) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.animationView = animation;
        this.firstTextView = textFirst;
        this.secondTextView = textSecond;
    }

    public abstract void setFirstLabel(@Nullable String firstLabel);

    @Nullable
    public String getFirstLabel() {
        return firstLabel;
    }

    public abstract void setFirstValue(@Nullable Integer firstValue);

    @Nullable
    public Integer getFirstValue() {
        return firstValue;
    }

    public abstract void setSecondLabel(@Nullable String secondLabel);

    @Nullable
    public String getSecondLabel() {
        return secondLabel;
    }

    public abstract void setSecondValue(@Nullable Integer secondValue);

    @Nullable
    public Integer getSecondValue() {
        return secondValue;
    }
}
