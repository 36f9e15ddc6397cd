/*
 * Keeps a ConstraintLayout and a Toolbar for one layout and has no bindable variables. The 0
 * passed to ViewDataBinding means it observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  public ConstraintToolbarBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.toolbar = toolbar;
  }
}
