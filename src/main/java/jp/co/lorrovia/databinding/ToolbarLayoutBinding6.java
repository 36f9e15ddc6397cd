/*
 * Holds a ConstraintLayout container and an AppCompat Toolbar from a layout with no bound
 * variables, so there are no setters or getters and no observable fields are registered.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding6 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarLayoutBinding6(Object _bindingComponent, View _root, ConstraintLayout container,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
  }
}
