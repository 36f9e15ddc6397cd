/*
 * Gives typed access to two ConstraintLayouts and a FrameLayout of one layout; no variables are
 * bound, so the class only exposes those views to screen code.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final FrameLayout frameLayout;

  public ContainerBinding3(Object _bindingComponent, View _root,
      ConstraintLayout constraintFirst, ConstraintLayout constraintSecond,
      FrameLayout frameLayout) {
    // Zero slots, since nothing observable is bound for this layout.
    super(_bindingComponent, _root, 0);
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.frameLayout = frameLayout;
  }
}
