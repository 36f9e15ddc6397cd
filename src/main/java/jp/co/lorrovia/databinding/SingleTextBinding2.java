/*
 * Holds the single LDITextView of a text-only layout and has no bindable variables. The 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LDITextView textView;

  public SingleTextBinding2(Object _bindingComponent, View _root, LDITextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
