/*
 * Binds a VelraLixCartFormTimeUiModel to two images and a time value with its unit text. A
 * concrete subclass implements setViewModel, and getViewModel returns the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormTimeUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CartItemBinding5 extends ViewDataBinding {
  @NonNull
  public final LDIImageView imageFirst;

  @NonNull
  public final LDIImageView imageSecond;

  @NonNull
  public final LDITextView time;

  @NonNull
  public final LDITextView timeUnit;

  @Bindable
  public VelraLixCartFormTimeUiModel mViewModel;

  public CartItemBinding5(Object _bindingComponent, View _root,
      LDIImageView imageFirst, LDIImageView imageSecond, LDITextView time,
      LDITextView timeUnit) {
    // Zero slots means the base class tracks no observable fields for this layout.
    super(_bindingComponent, _root, 0);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.time = time;
    this.timeUnit = timeUnit;
  }

  public abstract void setViewModel(@Nullable VelraLixCartFormTimeUiModel viewModel);

  @Nullable
  public VelraLixCartFormTimeUiModel getViewModel() {
      // Returns the field as stored; it starts out null, and the @Nullable return means callers
      // must check before use.
      return mViewModel;
  }
}
