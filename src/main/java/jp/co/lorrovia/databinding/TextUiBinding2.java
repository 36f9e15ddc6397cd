/*
 * Binds a single text view to a TextUiModel, which the abstract setText writes and getText reads
 * back; no observable local fields are registered.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextUiBinding2 extends ViewDataBinding {
  @NonNull
  public final LDITextView textView;

  @Bindable
  public TextUiModel mText;

  public TextUiBinding2(Object _bindingComponent, View _root, LDITextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setText(@Nullable TextUiModel text);

  /**
   * Returns the bound model, not the view's text; the name follows the variable, not
   * TextView.getText.
   */
  @Nullable
  public TextUiModel getText() {
      return mText;
  }
}
