/*
 * Declares the view fields and the bindable item for a card row: an outer card, containers, an
 * icon, two rounded tags and four text views, plus a StampUiModel item. The constructor only
 * stores the views it receives. It passes 0 to ViewDataBinding as the local field count, so no
 * observable fields are tracked at this level. Concrete subclasses supply setItem; getItem returns
 * whatever is stored in mItem.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import campaign.adapter.StampUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final LDICardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LDIImageView icon;

  @NonNull
  public final LDIRoundedM firstTag;

  @NonNull
  public final LDIRoundedM secondTag;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final FallbackLineSpacingNoneTextView titleText;

  @NonNull
  public final FallbackLineSpacingNoneTextView subtitleText;

  @NonNull
  public final FallbackLineSpacingNoneTextView priceText;

  @NonNull
  public final FallbackLineSpacingNoneTextView noteText;

  /**
   * Read back as is by getItem; it stays null until assigned.
   */
  @Bindable
  public StampUiModel mItem;

  public ItemCardBinding(Object _bindingComponent, View _root,
      LDICardView card, ConstraintLayout container, LDIImageView icon, LDIRoundedM firstTag,
      LDIRoundedM secondTag, ConstraintLayout details,
      FallbackLineSpacingNoneTextView titleText, FallbackLineSpacingNoneTextView subtitleText,
      FallbackLineSpacingNoneTextView priceText, FallbackLineSpacingNoneTextView noteText) {
    // The third argument is the number of observable local fields, and 0 here means this class
    // reserves no observer slots.
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.details = details;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.noteText = noteText;
  }

  /**
   * The only setter declared for mItem; the concrete binding supplies its body.
   */
  public abstract void setItem(@Nullable StampUiModel item);

  @Nullable
  public StampUiModel getItem() {
      return mItem;
  }
}
