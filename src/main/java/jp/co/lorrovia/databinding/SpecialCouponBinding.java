/*
 * Holds the views of a special coupon item and the SpecialCouponUiModel bound to them: an
 * LDIButtonCircleImage40 button, a ShapeableImageView, two LDIRectangleM views, two LDIRoundedM
 * views, a blue label and two text views. Each of the nine views is stored once by the constructor
 * in parameter order. The model is written by the abstract setUiModel and read back by getUiModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircleImage40;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SpecialCouponBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonCircleImage40 button;

  @NonNull
  public final ShapeableImageView couponImage;

  @NonNull
  public final LDIRectangleM rectangle1;

  @NonNull
  public final LDIRectangleM rectangle2;

  @NonNull
  public final LDIRoundedM rounded1;

  @NonNull
  public final LDIRoundedM rounded2;

  @NonNull
  public final LDILabelBlue label;

  @NonNull
  public final LDITextView text1;

  @NonNull
  public final LDITextView text2;

  /**
   * Null until assigned; nothing in this class writes it.
   */
  @Bindable
  public SpecialCouponUiModel mUiModel;

  public SpecialCouponBinding(Object _bindingComponent, View _root, LDIButtonCircleImage40 button,
      ShapeableImageView couponImage, LDIRectangleM rectangle1, LDIRectangleM rectangle2,
      LDIRoundedM rounded1, LDIRoundedM rounded2, LDILabelBlue label, LDITextView text1,
      LDITextView text2) {
    // No observable local fields are registered, so ViewDataBinding tracks none for this item.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.couponImage = couponImage;
    this.rectangle1 = rectangle1;
    this.rectangle2 = rectangle2;
    this.rounded1 = rounded1;
    this.rounded2 = rounded2;
    this.label = label;
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setUiModel(@Nullable SpecialCouponUiModel uiModel);

  @Nullable
  public SpecialCouponUiModel getUiModel() {
      return mUiModel;
  }
}
