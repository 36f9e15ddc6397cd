package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with nothing beyond the root view. It has no variables or observed fields.
 */
public abstract class PlainViewBinding2 extends ViewDataBinding {
  public PlainViewBinding2(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
