/*
 * Binds a row made of an image, a radio button and their ConstraintLayout to one nullable
 * VelraLixCartFormPaymentMethodAppUiModel. The views are final and fixed at construction. The
 * model lives in the @Bindable mCartItem field. A concrete subclass implements the abstract
 * setCartItem, and getCartItem reads the field back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDIRadioButton;

public abstract class CartItemBinding3 extends ViewDataBinding {
  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LDIRadioButton radioButton;

  @Bindable
  public VelraLixCartFormPaymentMethodAppUiModel mCartItem;

  public CartItemBinding3(Object _bindingComponent, View _root, LDIImageView imageView,
      ConstraintLayout root, LDIRadioButton radioButton) {
    // Passing 0 means the binding registers no observable local fields with the base class.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.root = root;
    this.radioButton = radioButton;
  }

  public abstract void setCartItem(@Nullable VelraLixCartFormPaymentMethodAppUiModel cartItem);

  @Nullable
  public VelraLixCartFormPaymentMethodAppUiModel getCartItem() {
      return mCartItem;
  }
}
