/*
 * Holds the view references of a coupon list row and the AppCouponUiModel bound to it. The
 * constructor takes twenty-seven views and stores each in the final field of the same name: a
 * FrameLayout container, five cards, a content layout, six images, eight text views, a footer
 * layout and five more text views. The coupon model is assigned through setCouponItem, which a
 * concrete subclass must implement, and read back by getCouponItem.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CouponListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LDICardView card1;

  @NonNull
  public final LDICardView card2;

  @NonNull
  public final LDICardView card3;

  @NonNull
  public final LDICardView card4;

  @NonNull
  public final LDICardView card5;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LDIImageView image1;

  @NonNull
  public final LDIImageView image2;

  @NonNull
  public final LDIImageView image3;

  @NonNull
  public final LDIImageView image4;

  @NonNull
  public final LDIImageView image5;

  @NonNull
  public final LDIImageView image6;

  @NonNull
  public final LDITextView text1;

  @NonNull
  public final LDITextView text2;

  @NonNull
  public final LDITextView text3;

  @NonNull
  public final LDITextView text4;

  @NonNull
  public final LDITextView text5;

  @NonNull
  public final LDITextView text6;

  @NonNull
  public final LDITextView text7;

  @NonNull
  public final LDITextView text8;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LDITextView text9;

  @NonNull
  public final LDITextView text10;

  @NonNull
  public final LDITextView text11;

  @NonNull
  public final LDITextView text12;

  @NonNull
  public final LDITextView text13;

  /**
   * Null until assigned; nothing in this class ever writes it.
   */
  @Bindable
  public AppCouponUiModel mCouponItem;

  /**
   * Parameters map one-to-one onto the fields of the same name, so a caller must pass them in
   * exactly this order. The text numbering continues after footerLayout, so text9 comes after the
   * footer layout in the list rather than straight after text8.
   */
  public CouponListItemBinding(Object _bindingComponent, View _root, FrameLayout container,
      LDICardView card1, LDICardView card2, LDICardView card3, LDICardView card4, LDICardView card5,
      ConstraintLayout contentLayout, LDIImageView image1, LDIImageView image2, LDIImageView image3,
      LDIImageView image4, LDIImageView image5, LDIImageView image6, LDITextView text1,
      LDITextView text2, LDITextView text3, LDITextView text4, LDITextView text5, LDITextView text6,
      LDITextView text7, LDITextView text8, ConstraintLayout footerLayout, LDITextView text9,
      LDITextView text10, LDITextView text11, LDITextView text12, LDITextView text13) {
    // No observable local fields are registered, so ViewDataBinding keeps no field listeners for
    // this row.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.contentLayout = contentLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.footerLayout = footerLayout;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
  }

  public abstract void setCouponItem(
      @Nullable
      AppCouponUiModel couponItem);

  @Nullable
  public AppCouponUiModel getCouponItem() {
      return mCouponItem;
  }
}
