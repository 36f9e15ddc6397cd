/*
 * Covers a layout with only its root and no variables, so zero observable fields are watched.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStubBinding extends ViewDataBinding {
  public EmptyStubBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
