/*
 * Base binding for a coupon detail layout with 24 named views: a card, three images, a delete
 * button, pink, blue and status labels, several text views, four Groups, a Guideline and a
 * divider. Two variables feed it, a SpecialCouponDetailViewModel and a SpecialCouponDetailUiModel;
 * a concrete subclass implements their setters, and the getters read the public fields back. The
 * constructor only stores the views it is given and observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SpecialCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final LDICardView cardView;

  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final LDIButtonLinerDelete deleteButton;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so
   * showing or hiding it affects every member.
   */
  @NonNull
  public final Group discountGroup;

  @NonNull
  public final Group expiryGroup;

  @NonNull
  public final Group usageGroup;

  @NonNull
  public final Group tagGroup;

  /**
   * A Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LDIImageView thumbnailImage;

  @NonNull
  public final LDIImageView badgeImage;

  @NonNull
  public final LDILabelPink pinkLabel;

  @NonNull
  public final LDILabelPink secondPinkLabel;

  @NonNull
  public final LDIStatus statusLabel;

  @NonNull
  public final LDIStatus secondStatusLabel;

  @NonNull
  public final LDILabelBlue blueLabel;

  /**
   * Typed as a plain View, so only generic View properties apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LDITextView titleText;

  /**
   * Typed as a plain TextView rather than LDITextView, so only TextView methods are available on
   * it.
   */
  @NonNull
  public final TextView legacyText;

  @NonNull
  public final LDITextView priceText;

  @NonNull
  public final LDITextView periodText;

  @NonNull
  public final LDITextView descriptionText;

  @NonNull
  public final LDITextView codeText;

  @NonNull
  public final LDITextView noteText;

  @NonNull
  public final LDITextView dateText;

  @Bindable
  public SpecialCouponDetailViewModel mViewModel;

  /**
   * Null until assigned; getCouponDetail returns this field directly.
   */
  @Bindable
  public SpecialCouponDetailUiModel mCouponDetail;

  public SpecialCouponDetailBinding(Object _bindingComponent, View _root,
      LDICardView cardView, LDIImageView imageView, LDIButtonLinerDelete deleteButton,
      Group discountGroup, Group expiryGroup, Group usageGroup, Group tagGroup,
      Guideline guideline, LDIImageView thumbnailImage, LDIImageView badgeImage,
      LDILabelPink pinkLabel, LDILabelPink secondPinkLabel, LDIStatus statusLabel,
      LDIStatus secondStatusLabel, LDILabelBlue blueLabel, View divider, LDITextView titleText,
      TextView legacyText, LDITextView priceText, LDITextView periodText,
      LDITextView descriptionText, LDITextView codeText, LDITextView noteText,
      LDITextView dateText) {
    // Passing 0 means ViewDataBinding sets up no observable field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.deleteButton = deleteButton;
    this.discountGroup = discountGroup;
    this.expiryGroup = expiryGroup;
    this.usageGroup = usageGroup;
    this.tagGroup = tagGroup;
    this.guideline = guideline;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.pinkLabel = pinkLabel;
    this.secondPinkLabel = secondPinkLabel;
    this.statusLabel = statusLabel;
    this.secondStatusLabel = secondStatusLabel;
    this.blueLabel = blueLabel;
    this.divider = divider;
    this.titleText = titleText;
    this.legacyText = legacyText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.descriptionText = descriptionText;
    this.codeText = codeText;
    this.noteText = noteText;
    this.dateText = dateText;
  }

  /**
   * Accepts null; the body is supplied by a concrete subclass.
   */
  public abstract void setViewModel(@Nullable SpecialCouponDetailViewModel viewModel);

  @Nullable
  public SpecialCouponDetailViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setCouponDetail(@Nullable SpecialCouponDetailUiModel couponDetail);

  @Nullable
  public SpecialCouponDetailUiModel getCouponDetail() {
      return mCouponDetail;
  }
}
