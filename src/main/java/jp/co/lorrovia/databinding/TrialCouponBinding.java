/*
 * Binds a trial coupon card to a nullable TrialCouponUiModel held in mTrialCoupon. The model is
 * set through an abstract setTrialCoupon and read by getTrialCoupon. The views are an
 * LDICirclePoint, a ShapeableImageView, three LDIRectangleM views, four LDIRoundedM views and two
 * text views. All are final and fixed at construction.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TrialCouponBinding extends ViewDataBinding {
  @NonNull
  public final LDICirclePoint point;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LDIRectangleM rectangleOne;

  @NonNull
  public final LDIRectangleM rectangleTwo;

  @NonNull
  public final LDIRoundedM roundedBadge;

  @NonNull
  public final LDIRectangleM rectangleThree;

  @NonNull
  public final LDIRoundedM roundedBadgeTwo;

  @NonNull
  public final LDIRoundedM roundedBadgeThree;

  @NonNull
  public final LDIRoundedM roundedBadgeFour;

  @NonNull
  public final LDITextView textOne;

  @NonNull
  public final LDITextView textTwo;

  @Bindable
  public TrialCouponUiModel mTrialCoupon;

  /**
   * The parameter types are interleaved: rectangleThree comes after roundedBadge and before
   * roundedBadgeTwo. Same-typed parameters can be swapped without a compile error.
   */
  public TrialCouponBinding(Object _bindingComponent, View _root, LDICirclePoint point,
      ShapeableImageView image, LDIRectangleM rectangleOne, LDIRectangleM rectangleTwo,
      LDIRoundedM roundedBadge, LDIRectangleM rectangleThree, LDIRoundedM roundedBadgeTwo,
      LDIRoundedM roundedBadgeThree, LDIRoundedM roundedBadgeFour, LDITextView textOne,
      LDITextView textTwo) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.point = point;
    this.image = image;
    this.rectangleOne = rectangleOne;
    this.rectangleTwo = rectangleTwo;
    this.roundedBadge = roundedBadge;
    this.rectangleThree = rectangleThree;
    this.roundedBadgeTwo = roundedBadgeTwo;
    this.roundedBadgeThree = roundedBadgeThree;
    this.roundedBadgeFour = roundedBadgeFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  public abstract void setTrialCoupon(@Nullable TrialCouponUiModel trialCoupon);

  @Nullable
  public TrialCouponUiModel getTrialCoupon() {
      // Gives null until a coupon model is stored.
      return mTrialCoupon;
  }
}
