/*
 * Exposes the confirmation layout's included item binding and message text, plus a bindable
 * payment-method item that subclasses store through setItem and that getItem returns as stored,
 * possibly null.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;

public abstract class CartConfirmationBinding2 extends ViewDataBinding {
  @NonNull
  public final CartConfirmationItemBinding includedLayout;

  @NonNull
  public final FallbackLineSpacingNoneTextView messageText;

  @Bindable
  public VelraLixCartConfirmationPaymentMethodUiModel mItem;

  public CartConfirmationBinding2(Object _bindingComponent, View _root,
      CartConfirmationItemBinding includedLayout, FallbackLineSpacingNoneTextView messageText) {
    // Passes 1 as the count of observed fields, so subclasses have a single observer slot, index
    // 0, for watching an observable value.
    super(_bindingComponent, _root, 1);
    this.includedLayout = includedLayout;
    this.messageText = messageText;
  }

  public abstract void setItem(@Nullable VelraLixCartConfirmationPaymentMethodUiModel item);

  @Nullable
  public VelraLixCartConfirmationPaymentMethodUiModel getItem() {
      return mItem;
  }
}
