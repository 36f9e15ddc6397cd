/*
 * Binds a layout that exposes no child views and no variables, and it tracks no observable fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyContentBinding2 extends ViewDataBinding {
  public EmptyContentBinding2(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
