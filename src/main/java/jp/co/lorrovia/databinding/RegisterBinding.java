/*
 * Binds a form to a nullable RegisterViewModel held in mViewModel. The form has an input field, a
 * message text and a filled button. The model is set through an abstract setViewModel and read by
 * getViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled button;

  @NonNull
  public final LDITextView messageText;

  @NonNull
  public final LDITextField inputField;

  @Bindable
  public RegisterViewModel mViewModel;

  public RegisterBinding(Object _bindingComponent, View _root, LDIButtonFilled button,
      LDITextView messageText, LDITextField inputField) {
    // The 1 reserves one observable local field slot in ViewDataBinding, so a subclass can watch
    // one observable value and rebind when it changes.
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.messageText = messageText;
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
      return mViewModel;
  }
}
