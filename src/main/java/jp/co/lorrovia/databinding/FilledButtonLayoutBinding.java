/*
 * Base binding that exposes a filled button and a ConstraintLayout from one inflated layout; it
 * declares no variables, so callers use the two view fields directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public abstract class FilledButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled button;

  @NonNull
  public final ConstraintLayout layout;

  public FilledButtonLayoutBinding(Object _bindingComponent, View _root,
      LDIButtonFilled button, ConstraintLayout layout) {
    // Passing 0 tells ViewDataBinding that no observable fields need change listeners.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.layout = layout;
  }
}
