/*
 * Keeps a root ConstraintLayout and a LottieAnimationView for one layout and has no bindable
 * variable. The 0 given to ViewDataBinding means no observable fields are watched.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieLayoutBinding2(Object _bindingComponent, View _root, ConstraintLayout root,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.animationView = animationView;
  }
}
