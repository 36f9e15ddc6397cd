/*
 * Holds the five views of a cart product row and the product UI model bound to them: name, image,
 * quantity control, price and sub-price. The views are fixed by the constructor. The model is
 * written by setItem, which a concrete subclass must implement, and read back by getItem.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartProductUiModel;
import jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CartItemBinding7 extends ViewDataBinding {
  @NonNull
  public final LDITextView nameText;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDIQuantity quantity;

  @NonNull
  public final LDITextView priceText;

  @NonNull
  public final LDITextView subPriceText;

  @Bindable
  public VelraLixCartProductUiModel mItem;

  public CartItemBinding7(Object _bindingComponent, View _root, LDITextView nameText,
      LDIImageView image, LDIQuantity quantity, LDITextView priceText, LDITextView subPriceText) {
    // Zero observable local fields are registered with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.image = image;
    this.quantity = quantity;
    this.priceText = priceText;
    this.subPriceText = subPriceText;
  }

  public abstract void setItem(@Nullable VelraLixCartProductUiModel item);

  @Nullable
  public VelraLixCartProductUiModel getItem() {
      return mItem;
  }
}
