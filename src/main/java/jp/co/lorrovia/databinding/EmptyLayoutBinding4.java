/*
 * Base binding for a layout with no named views or variables; passing 0 to ViewDataBinding means
 * it observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding4 extends ViewDataBinding {
  public EmptyLayoutBinding4(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
