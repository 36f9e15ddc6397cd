/*
 * Holds a single LDITextView named label, with no bindable variables and no observer slots.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SingleTextBinding5 extends ViewDataBinding {
  @NonNull
  public final LDITextView label;

  public SingleTextBinding5(Object _bindingComponent, View _root,
      LDITextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}
