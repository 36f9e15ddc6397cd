/*
 * Base binding for an order history row: a circle button, a status label, and text views for
 * title, date and amount. It carries two variables, a SelfPayOrderHistoryViewModel and a
 * PaymentRecord; a concrete subclass implements their setters, and the getters return the stored
 * fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatusL;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;
import app.model.PaymentRecord;

public abstract class SelfPayOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonCircle button;

  @NonNull
  public final LDIStatusL statusLabel;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView dateText;

  @NonNull
  public final LDITextView amountText;

  /**
   * Protected, so code outside this package and its subclasses reads it only through getViewModel;
   * it stays null until assigned.
   */
  @Bindable
  protected SelfPayOrderHistoryViewModel viewModel;

  /**
   * Null until assigned; getUiModel returns it unchanged.
   */
  @Bindable
  protected PaymentRecord uiModel;

  public SelfPayOrderHistoryBinding(Object _bindingComponent, View _root,
      LDIButtonCircle button, LDIStatusL statusLabel, LDITextView titleText, LDITextView dateText,
      LDITextView amountText) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.statusLabel = statusLabel;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
  }

  public abstract void setViewModel(@Nullable SelfPayOrderHistoryViewModel viewModel);

  @Nullable
  public SelfPayOrderHistoryViewModel getViewModel() {
      return viewModel;
  }

  public abstract void setUiModel(@Nullable PaymentRecord uiModel);

  @Nullable
  public PaymentRecord getUiModel() {
      return uiModel;
  }
}
