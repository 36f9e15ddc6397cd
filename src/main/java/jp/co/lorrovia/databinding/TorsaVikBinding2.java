/*
 * References two Lottie animation views and a progress bar along with a bindable
 * TorsaVikViewModel; the abstract setViewModel leaves applying the model to these views to a
 * subclass, and getViewModel returns the stored field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel;

public abstract class TorsaVikBinding2 extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView primaryAnimation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LottieAnimationView secondaryAnimation;

    /**
     * Null until a model is stored; getViewModel returns it unchanged.
     */
    @Bindable
    public TorsaVikViewModel mViewModel;

    public TorsaVikBinding2(Object _bindingComponent, View _root, LottieAnimationView lottieAnimationViewPrimary, ProgressBar progressBar, LottieAnimationView lottieAnimationViewSecondary) {
        // One local observable field is reserved for tracking.
        super(_bindingComponent, _root, 1);
        this.primaryAnimation = lottieAnimationViewPrimary;
        this.progressBar = progressBar;
        this.secondaryAnimation = lottieAnimationViewSecondary;
    }

    public abstract void setViewModel(@Nullable TorsaVikViewModel viewModel);

    @Nullable
    public TorsaVikViewModel getViewModel() {
        return mViewModel;
    }
}
