/*
 * Holds no widgets; the constructor forwards the root and component to ViewDataBinding and tracks
 * zero observable fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding {

  public PlaceholderBinding2(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
