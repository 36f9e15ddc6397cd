/*
 * Holds the login screen's filled button, text input field, title and message texts, a frame and
 * the root layout, together with the bound LoginViewModel. A concrete subclass implements
 * setViewModel and connects the model to these views.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class LoginBinding2 extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled loginButton;

  @NonNull
  public final LDITextField inputField;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LDITextView messageText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LDITextView titleText;

  /**
   * No getter is declared; the model is read from this public field, which starts out null.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  public LoginBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LDIButtonFilled loginButton, FrameLayout frameLayout,
      LDITextView titleText, LDITextView messageText, LDITextField inputField) {
    // One observable slot is reserved, so the subclass can register a single observable field for
    // this layout.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.loginButton = loginButton;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
