/*
 * Base binding that shows a TextUiModel in one LDITextView; the setter is left to a concrete
 * subclass, and the getter reads mTextUiModel back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextUiModelBinding3 extends ViewDataBinding {
  @NonNull
  public final LDITextView textView;

  @Bindable
  public TextUiModel mTextUiModel;

  public TextUiModelBinding3(Object _bindingComponent, View _root,
      LDITextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setTextUiModel(@Nullable TextUiModel textUiModel);

  @Nullable
  public TextUiModel getTextUiModel() {
      return mTextUiModel;
  }
}
