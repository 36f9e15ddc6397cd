/*
 * Holds two text views as final fields with no bindable variables; the base class is given 0
 * observed fields, so callers set both texts directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 2つのテキストからなるレイアウト
 */
public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView firstText;

  @NonNull
  public final LDITextView secondText;

  public TwoTextBinding(Object _bindingComponent, View _root,
      LDITextView firstText, LDITextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
