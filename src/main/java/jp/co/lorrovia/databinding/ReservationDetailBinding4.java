/*
 * Holds date, time and status text views and a bindable reservation model of type
 * RefundAmountUiModel, which subclasses store through setReservation and getReservation returns
 * unchanged, possibly null.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.RefundAmountUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ReservationDetailBinding4 extends ViewDataBinding {
  @NonNull
  public final LDITextView dateText;

  @NonNull
  public final LDITextView timeText;

  @NonNull
  public final LDITextView statusText;

  @Bindable
  public RefundAmountUiModel mReservation;

  public ReservationDetailBinding4(Object _bindingComponent, View _root,
      LDITextView dateText, LDITextView timeText, LDITextView statusText) {
    // Passes 0 observed fields, so a subclass has no slot for watching a LiveData or observable
    // inside the model.
    super(_bindingComponent, _root, 0);
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  public abstract void setReservation(@Nullable RefundAmountUiModel reservation);

  @Nullable
  public RefundAmountUiModel getReservation() {
      return mReservation;
  }
}
