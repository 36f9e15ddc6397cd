/*
 * Declares the fields and accessors for a cart layout: the LDITextView comes in through the
 * constructor, and the model is set later through a subclass's setCartUiModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartNonPointCardUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixCartNonPointCardUiModel to one text view. The model field is null until it is
 * assigned.
 */
public abstract class VelraLixCartBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView textView;

  @Bindable
  public VelraLixCartNonPointCardUiModel mCartUiModel;

  public VelraLixCartBinding(Object _bindingComponent, View _root,
      LDITextView textView) {
    // Passing 0 means ViewDataBinding registers no observable field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  /**
   * Null is allowed; a concrete subclass supplies the body.
   */
  public abstract void setCartUiModel(@Nullable VelraLixCartNonPointCardUiModel cartUiModel);

  @Nullable
  public VelraLixCartNonPointCardUiModel getCartUiModel() {
      return mCartUiModel;
  }
}
