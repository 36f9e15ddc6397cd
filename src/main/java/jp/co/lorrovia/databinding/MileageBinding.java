/*
 * Ties a mileage campaign card to a nullable MileageCampaignUiModel. The card holds a title, a
 * card view, an image, four LDIRoundedM badges, a pointContainer layout and four value text views.
 * The badges and values are separate numbered fields, not a list, so a fifth slot needs a new
 * field, a constructor parameter and an assignment. The model is kept in mMileage. A concrete
 * subclass writes it through the abstract setMileage, and getMileage reads it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class MileageBinding extends ViewDataBinding {
  @NonNull
  public final FallbackLineSpacingNoneTextView titleText;

  @NonNull
  public final LDICardView card;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDIRoundedM badgeOne;

  @NonNull
  public final LDIRoundedM badgeTwo;

  @NonNull
  public final LDIRoundedM badgeThree;

  @NonNull
  public final LDIRoundedM badgeFour;

  @NonNull
  public final ConstraintLayout pointContainer;

  @NonNull
  public final FallbackLineSpacingNoneTextView valueOne;

  @NonNull
  public final FallbackLineSpacingNoneTextView valueTwo;

  @NonNull
  public final FallbackLineSpacingNoneTextView valueThree;

  @NonNull
  public final FallbackLineSpacingNoneTextView valueFour;

  @Bindable
  public MileageCampaignUiModel mMileage;

  /**
   * Several parameters share a type: the four LDIRoundedM badges, the four value texts, and
   * titleText with them. Because of this, swapped arguments still compile, and callers must pass
   * views in exactly this order.
   */
  public MileageBinding(Object _bindingComponent, View _root,
      FallbackLineSpacingNoneTextView titleText, LDICardView card, ConstraintLayout root,
      LDIImageView image, LDIRoundedM badgeOne, LDIRoundedM badgeTwo, LDIRoundedM badgeThree,
      LDIRoundedM badgeFour, ConstraintLayout pointContainer, FallbackLineSpacingNoneTextView valueOne,
      FallbackLineSpacingNoneTextView valueTwo, FallbackLineSpacingNoneTextView valueThree,
      FallbackLineSpacingNoneTextView valueFour) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.card = card;
    this.root = root;
    this.image = image;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.badgeThree = badgeThree;
    this.badgeFour = badgeFour;
    this.pointContainer = pointContainer;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  public abstract void setMileage(@Nullable MileageCampaignUiModel mileage);

  @Nullable
  public MileageCampaignUiModel getMileage() {
      // Returns whatever model is in mMileage, or null if none has been stored.
      return mMileage;
  }
}
