/*
 * Base binding that exposes one LDIButtonLiner from its layout; it declares no variables and, by
 * passing 0 to ViewDataBinding, observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public abstract class LinerButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final LDIButtonLiner button;

  public LinerButtonBinding2(Object _bindingComponent, View _root,
      LDIButtonLiner button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
