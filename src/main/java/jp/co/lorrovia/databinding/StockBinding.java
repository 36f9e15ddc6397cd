/*
 * Shows a VelraLixStockFooterUiModel in a single text view. A concrete subclass implements
 * setViewModel, and getViewModel returns the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockFooterUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class StockBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView textView;

  @Bindable
  public VelraLixStockFooterUiModel mViewModel;

  public StockBinding(Object _bindingComponent, View _root,
      LDITextView textView) {
    // No observable slots; the only view held is the text view passed in.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable VelraLixStockFooterUiModel viewModel);

  @Nullable
  public VelraLixStockFooterUiModel getViewModel() {
      // Nullable return, and the field starts out null.
      return mViewModel;
  }
}
