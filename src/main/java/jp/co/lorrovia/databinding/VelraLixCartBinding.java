package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixCartUiModel to one text view. The model field is null until it is
 * assigned.
 */
public abstract class VelraLixCartBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView textView;

  @Bindable
  public VelraLixCartUiModel mCartUiModel;

  public VelraLixCartBinding(Object _bindingComponent, View _root,
      LDITextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setCartUiModel(@Nullable VelraLixCartUiModel cartUiModel);

  @Nullable
  public VelraLixCartUiModel getCartUiModel() {
      return mCartUiModel;
  }
}
