/*
 * Holds two text views and a nullable Boolean flag; subclasses implement setFlag to store it, and
 * getFlag returns the stored value, which may be null as well as true or false.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * フラグを表すレイアウト
 */
public abstract class FlagBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView firstText;

  @NonNull
  public final LDITextView secondText;

  /**
   * A boxed Boolean, so an unset flag reads as null rather than false.
   */
  @Bindable
  public Boolean mFlag;

  public FlagBinding(Object _bindingComponent, View _root,
      LDITextView firstText, LDITextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public Boolean getFlag() {
      return mFlag;
  }
}
