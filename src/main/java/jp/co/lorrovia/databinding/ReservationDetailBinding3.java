package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.ReservationDetailUiModel;

/**
 * Exposes no views, only the root. Its single UI model variable is set through setViewModel.
 */
public abstract class ReservationDetailBinding3 extends ViewDataBinding {
  @Bindable
  public ReservationDetailUiModel mViewModel;

  /**
   * Zero observed fields.
   */
  public ReservationDetailBinding3(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(@Nullable ReservationDetailUiModel viewModel);

  @Nullable
  public ReservationDetailUiModel getViewModel() {
      return mViewModel;
  }
}
