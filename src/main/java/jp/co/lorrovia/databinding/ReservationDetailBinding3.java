/*
 * Binds a VelraLixReservationDetailHeaderUiModel to a layout without exposing any child views.
 * Only the root reaches the base class, and a concrete subclass implements setViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailHeaderUiModel;

public abstract class ReservationDetailBinding3 extends ViewDataBinding {
  @Bindable
  public VelraLixReservationDetailHeaderUiModel mViewModel;

  public ReservationDetailBinding3(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(@Nullable VelraLixReservationDetailHeaderUiModel viewModel);

  @Nullable
  public VelraLixReservationDetailHeaderUiModel getViewModel() {
      // Returns the stored model, which starts out null.
      return mViewModel;
  }
}
