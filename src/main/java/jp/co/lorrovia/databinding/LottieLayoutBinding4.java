/*
 * Holds three Lottie animation views, a logo image and their root ConstraintLayout. It has no
 * bindable variables, so starting, stopping or swapping the animations is up to the code that
 * holds these fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class LottieLayoutBinding4 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView primaryAnimation;

  @NonNull
  public final LDIImageView logoImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView secondaryAnimation;

  @NonNull
  public final LottieAnimationView tertiaryAnimation;

  public LottieLayoutBinding4(Object _bindingComponent, View _root,
      LottieAnimationView primaryAnimation, LDIImageView logoImage, ConstraintLayout rootLayout,
      LottieAnimationView secondaryAnimation, LottieAnimationView tertiaryAnimation) {
    // Passes 0 observable fields because this binding has no variables to watch.
    super(_bindingComponent, _root, 0);
    this.primaryAnimation = primaryAnimation;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.secondaryAnimation = secondaryAnimation;
    this.tertiaryAnimation = tertiaryAnimation;
  }
}
