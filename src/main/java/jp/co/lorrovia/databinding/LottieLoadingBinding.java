/*
 * Holds a Lottie animation view and a progress bar together with a SplashViewModel variable. The
 * model field is protected rather than public, so only subclasses and code in this package can
 * write it directly. startAnimation is left abstract for a subclass to define.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel;

public abstract class LottieLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected SplashViewModel mVm;

  public LottieLoadingBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.progressBar = progressBar;
  }

  /**
   * Declared with no body here, so what it starts and when depends entirely on the concrete
   * subclass.
   */
  public abstract void startAnimation();

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }
}
