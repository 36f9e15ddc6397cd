/*
 * Exposes the card, image, three tag labels, container and two text views of a coupon card layout,
 * plus one bindable item model that concrete subclasses apply through setItem. The class does no
 * binding work itself: it stores the views it is given and leaves change tracking to the data
 * binding library.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import campaign.adapter.RegularCampaignUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class CouponCardItemBinding extends ViewDataBinding {
  @NonNull
  public final LDICardView card;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDIRoundedM tagFirst;

  @NonNull
  public final LDIRoundedM tagSecond;

  @NonNull
  public final LDIRoundedM tagThird;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FallbackLineSpacingNoneTextView titleText;

  @NonNull
  public final FallbackLineSpacingNoneTextView bodyText;

  @Bindable
  public RegularCampaignUiModel mItem;

  public CouponCardItemBinding(Object _bindingComponent, View _root,
      LDICardView card, LDIImageView image, LDIRoundedM tagFirst, LDIRoundedM tagSecond,
      LDIRoundedM tagThird, ConstraintLayout layout, FallbackLineSpacingNoneTextView titleText,
      FallbackLineSpacingNoneTextView bodyText) {
    // The zero tells ViewDataBinding that this binding observes no fields of its own.
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.image = image;
    this.tagFirst = tagFirst;
    this.tagSecond = tagSecond;
    this.tagThird = tagThird;
    this.layout = layout;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setItem(@Nullable RegularCampaignUiModel item);

  @Nullable
  public RegularCampaignUiModel getItem() {
      // Returns mItem as it stands; nothing in this class writes it, so it reads null until it is
      // set elsewhere.
      return mItem;
  }
}
