/*
 * Holds a payment-method row's two images and title text, plus a bindable PaymentMethodUiModel.
 * The constructor stores the views and reserves no observer slots. Concrete subclasses implement
 * setPayment, and getPayment returns the stored field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class MyBoxPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView leftImage;

  @NonNull
  public final LDIImageView rightImage;

  @NonNull
  public final LDITextView titleText;

  /**
   * Read back as is by getPayment; null until assigned.
   */
  @Bindable
  public PaymentMethodUiModel mPayment;

  public MyBoxPaymentBinding(Object _bindingComponent, View _root,
      LDIImageView leftImage, LDIImageView rightImage, LDITextView titleText) {
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  /**
   * The only setter declared for mPayment; the concrete binding supplies its body.
   */
  public abstract void setPayment(@Nullable PaymentMethodUiModel payment);

  @Nullable
  public PaymentMethodUiModel getPayment() {
      return mPayment;
  }
}
