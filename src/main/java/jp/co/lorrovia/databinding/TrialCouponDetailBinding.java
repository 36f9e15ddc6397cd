/*
 * Collects the trial-coupon detail views and binds two variables, a TrialCouponDetailUiModel and a
 * TrialCouponDetailViewModel. The views are four cards, ten texts, three images, four status tags,
 * coloured and stock-point labels, a delete button, three Groups, a guideline, a divider and a
 * frame. Each variable has its own abstract setter for a concrete subclass and a getter that
 * returns the stored field. The two are set independently, so either may be null while the other
 * is present.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TrialCouponDetailBinding extends ViewDataBinding {
  /**
   * Field order differs from constructor order; assignment is by name, so the declaration order
   * carries no meaning.
   */
  @NonNull
  public final LDICardView cardFirst;

  @NonNull
  public final LDICirclePoint circlePointFirst;

  @NonNull
  public final LDIImageView imageFirst;

  @NonNull
  public final LDILabelPink labelPink;

  @NonNull
  public final LDITextView textFirst;

  @NonNull
  public final LDICardView cardSecond;

  /**
   * The only button in this layout, an LDIButtonLinerDelete.
   */
  @NonNull
  public final LDIButtonLinerDelete deleteButton;

  @NonNull
  public final LDILabelPink labelPinkSecond;

  @NonNull
  public final LDITextView textSecond;

  @NonNull
  public final LDICardView cardThird;

  @NonNull
  public final LDICirclePoint circlePointSecond;

  @NonNull
  public final LDIImageView imageSecond;

  @NonNull
  public final LDITextView textThird;

  @NonNull
  public final LDICardView cardFourth;

  /**
   * Each Group switches the visibility of its referenced views together, so one call hides or
   * shows a whole set.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  /**
   * A Guideline is an invisible anchor that other views are constrained to; it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LDIImageView imageThird;

  @NonNull
  public final LDILabelBlue labelBlue;

  @NonNull
  public final LDIStatus statusFirst;

  @NonNull
  public final LDIStatus statusSecond;

  @NonNull
  public final LDIStatus statusThird;

  @NonNull
  public final LDIStatus statusFourth;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LDITextView textFifth;

  @NonNull
  public final LDITextView textFourth;

  @NonNull
  public final LDITextView textNinth;

  @NonNull
  public final LDITextView textSixth;

  @NonNull
  public final LDITextView textTenth;

  @NonNull
  public final LDITextView textSeventh;

  @NonNull
  public final LDILabelStockPoint stockPointLabel;

  @NonNull
  public final LDITextView textEighth;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Set through setUiModel and read through getUiModel; starts out null.
   */
  @Bindable
  public TrialCouponDetailUiModel mUiModel;

  /**
   * The second bound variable, independent of mUiModel; starts out null.
   */
  @Bindable
  public TrialCouponDetailViewModel mViewModel;

  /**
   * The 34 views are passed in layout order, and each is stored in the field of the same name.
   * labelBlue arrives between statusFirst and statusSecond, so callers must follow this exact
   * sequence.
   */
  public TrialCouponDetailBinding(Object _bindingComponent, View _root,
      LDICardView cardFirst, LDICirclePoint circlePointFirst, LDIImageView imageFirst,
      LDICardView cardSecond, LDIButtonLinerDelete deleteButton, LDICardView cardThird,
      LDICirclePoint circlePointSecond, LDICardView cardFourth, Group groupFirst, Group groupSecond,
      Group groupThird, Guideline guideline, LDIImageView imageSecond, LDIImageView imageThird,
      LDILabelPink labelPink, LDILabelPink labelPinkSecond, LDIStatus statusFirst,
      LDILabelBlue labelBlue, LDIStatus statusSecond, LDIStatus statusThird, LDIStatus statusFourth,
      View divider, LDITextView textFirst, LDITextView textSecond, LDITextView textThird,
      LDITextView textFourth, LDITextView textFifth, LDITextView textSixth, LDITextView textSeventh,
      LDITextView textEighth, LDILabelStockPoint stockPointLabel, LDITextView textNinth,
      LDITextView textTenth, FrameLayout frameLayout) {
    // One observable slot is reserved although two variables are bound, so at most one observable
    // field is tracked for this layout.
    super(_bindingComponent, _root, 1);
    this.cardFirst = cardFirst;
    this.circlePointFirst = circlePointFirst;
    this.imageFirst = imageFirst;
    this.cardSecond = cardSecond;
    this.deleteButton = deleteButton;
    this.cardThird = cardThird;
    this.circlePointSecond = circlePointSecond;
    this.cardFourth = cardFourth;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.guideline = guideline;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.labelPink = labelPink;
    this.labelPinkSecond = labelPinkSecond;
    this.statusFirst = statusFirst;
    this.labelBlue = labelBlue;
    this.statusSecond = statusSecond;
    this.statusThird = statusThird;
    this.statusFourth = statusFourth;
    this.divider = divider;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.stockPointLabel = stockPointLabel;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.frameLayout = frameLayout;
  }

  public abstract void setUiModel(@Nullable TrialCouponDetailUiModel uiModel);

  @Nullable
  public TrialCouponDetailUiModel getUiModel() {
      return mUiModel;
  }

  public abstract void setViewModel(@Nullable TrialCouponDetailViewModel viewModel);

  @Nullable
  public TrialCouponDetailViewModel getViewModel() {
      // Returns mViewModel as stored, null until a model is set.
      return mViewModel;
  }
}
