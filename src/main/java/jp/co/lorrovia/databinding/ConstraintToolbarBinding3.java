/*
 * Holds a toolbar and its enclosing ConstraintLayout for a layout with no bindable variables, so
 * this class only passes views through.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintToolbarBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Toolbar toolbar;

  public ConstraintToolbarBinding3(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, Toolbar toolbar) {
    // Passes 0 as the observable-field count, since this binding has no variables.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
  }
}
