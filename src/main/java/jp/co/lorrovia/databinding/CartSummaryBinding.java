/*
 * Holds four text views for a VelraLixCartBonusPointUiModel and keeps the bound model; a concrete
 * subclass implements setViewModel to fill the texts, and getViewModel returns what was stored.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CartSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView textFirst;

  @NonNull
  public final LDITextView textFourth;

  @NonNull
  public final LDITextView textSecond;

  @NonNull
  public final LDITextView textThird;

  @Bindable
  public VelraLixCartBonusPointUiModel mViewModel;

  /**
   * Unlike the sibling bindings, this constructor takes the root view before the binding
   * component. Both reach super in its own order, so only callers must follow this sequence.
   */
  public CartSummaryBinding(View _root, Object _bindingComponent, LDITextView textFirst,
      LDITextView textSecond, LDITextView textThird, LDITextView textFourth) {
    super(_bindingComponent, _root, 0);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  public abstract void setViewModel(@Nullable VelraLixCartBonusPointUiModel viewModel);

  @Nullable
  public VelraLixCartBonusPointUiModel getViewModel() {
      return mViewModel;
  }
}
