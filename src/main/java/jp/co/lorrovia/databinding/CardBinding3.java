/*
 * Binds a card item layout: a card view, a thumbnail, price, footer and extra text labels, four
 * rounded tags and a content layout. Five bindable variables feed it: a CardItemModel, title and
 * subtitle strings, a badge count and a badge visibility flag. Each variable pairs an abstract
 * setter, implemented by a subclass, with a getter that returns the stored field unchanged.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import campaign.CardItemModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;

public abstract class CardBinding3 extends ViewDataBinding {
  @NonNull
  public final LDICardView cardView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final FallbackLineSpacingNoneTextView priceLabel;

  @NonNull
  public final LDIRoundedM tagOne;

  @NonNull
  public final LDIRoundedM tagTwo;

  @NonNull
  public final LDIRoundedM tagThree;

  @NonNull
  public final LDIRoundedM tagFour;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FallbackLineSpacingNoneTextView footerLabel;

  @NonNull
  public final FallbackLineSpacingNoneTextView extraLabel;

  /**
   * Each of these five variables is null until assigned, and each getter returns it as is.
   */
  @Bindable
  public CardItemModel mCardItem;

  @Bindable
  public String mTitleText;

  @Bindable
  public String mSubtitle;

  /**
   * Because the badge count and visibility are boxed, they can be null. Code that unboxes
   * getBadgeCount or getBadgeVisible must check for null or it will get a NullPointerException.
   */
  @Bindable
  public Integer mBadgeCount;

  @Bindable
  public Boolean mBadgeVisible;

  public CardBinding3(Object _bindingComponent, View _root, LDICardView cardView,
      ShapeableImageView thumbnail, FallbackLineSpacingNoneTextView priceLabel, LDIRoundedM tagOne,
      LDIRoundedM tagTwo, LDIRoundedM tagThree, LDIRoundedM tagFour, ConstraintLayout contentLayout,
      FallbackLineSpacingNoneTextView footerLabel, FallbackLineSpacingNoneTextView extraLabel) {
    // A count of 0 means no observable fields are watched, so changes reach the views only through
    // the setters.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.priceLabel = priceLabel;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.tagFour = tagFour;
    this.contentLayout = contentLayout;
    this.footerLabel = footerLabel;
    this.extraLabel = extraLabel;
  }

  /**
   * Abstract, so storing the item and rebinding are left to the concrete subclass.
   */
  public abstract void setCardItem(@Nullable CardItemModel cardItem);

  @Nullable
  public CardItemModel getCardItem() {
      return mCardItem;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
      return mTitleText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
      return mSubtitle;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  @Nullable
  public Integer getBadgeCount() {
      return mBadgeCount;
  }

  /**
   * Null here means the visibility has not been set, which is different from false.
   */
  public abstract void setBadgeVisible(@Nullable Boolean badgeVisible);

  @Nullable
  public Boolean getBadgeVisible() {
      return mBadgeVisible;
  }
}
