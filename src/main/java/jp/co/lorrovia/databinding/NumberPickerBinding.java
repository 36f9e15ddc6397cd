/*
 * Holds a layout whose only kept view is a NumberPicker, and inflates it through inflateInternal
 * with no parent and no binding component.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

/**
 * NumberPickerを持つレイアウト。
 **/
public abstract class NumberPickerBinding extends androidx.databinding.ViewDataBinding {
  public static final int layoutId;

  @NonNull
  public final android.widget.NumberPicker numberPicker;

  static {
    layoutId = 0;
  }

  public NumberPickerBinding(Object _bindingComponent, View _root,
      NumberPicker numberPicker) {
    super(_bindingComponent, _root, 0);
    this.numberPicker = numberPicker;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false leave the new view unattached, so the caller must add getRoot() to
    // a container itself.
    return inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_text_picker, null, false, null);
  }
}
