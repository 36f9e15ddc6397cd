/*
 * Binds two text views to two independent bindable variables: a TextUiModel and a plain String.
 * Each variable has an abstract setter for the subclass and a getter that returns the stored
 * value.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextViewModelBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView primaryText;

  @NonNull
  public final LDITextView secondaryText;

  @Bindable
  public TextUiModel mTextModel;

  /**
   * Separate from mTextModel. Setting one does not clear or replace the other, and either can be
   * null.
   */
  @Bindable
  public String mText;

  public TextViewModelBinding(Object _bindingComponent, View _root, LDITextView primaryText,
      LDITextView secondaryText) {
    // Passes 0 as the observable-field count, so the views update only through the setters.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setTextModel(@Nullable TextUiModel textModel);

  @Nullable
  public TextUiModel getTextModel() {
      return mTextModel;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
      return mText;
  }
}
