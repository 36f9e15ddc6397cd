/*
 * Holds the views of a trial coupon item and the HomeTrialCouponItemUiModel bound to them: an
 * image, four LDITextView texts and three body views of the FallbackLineSpacingNoneTextView type.
 * The eight views are stored once by the constructor. The model goes through the abstract
 * setUiModel and is read back by getUiModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.home.trialcoupon.HomeTrialCouponItemUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TrialCouponBinding3 extends ViewDataBinding {
  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDITextView title;

  @NonNull
  public final LDITextView subtitle;

  @NonNull
  public final LDITextView caption;

  /**
   * Unlike title, subtitle, caption and footer, the three body fields are
   * FallbackLineSpacingNoneTextView rather than LDITextView.
   */
  @NonNull
  public final FallbackLineSpacingNoneTextView body1;

  @NonNull
  public final FallbackLineSpacingNoneTextView body2;

  @NonNull
  public final FallbackLineSpacingNoneTextView body3;

  @NonNull
  public final LDITextView footer;

  @Bindable
  public HomeTrialCouponItemUiModel mUiModel;

  public TrialCouponBinding3(Object _bindingComponent, View _root, LDIImageView image,
      LDITextView title, LDITextView subtitle, LDITextView caption,
      FallbackLineSpacingNoneTextView body1, FallbackLineSpacingNoneTextView body2,
      FallbackLineSpacingNoneTextView body3, LDITextView footer) {
    // Zero observable local fields are registered with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.footer = footer;
  }

  public abstract void setUiModel(@Nullable HomeTrialCouponItemUiModel uiModel);

  @Nullable
  public HomeTrialCouponItemUiModel getUiModel() {
      // Null until the field has been assigned.
      return mUiModel;
  }
}
