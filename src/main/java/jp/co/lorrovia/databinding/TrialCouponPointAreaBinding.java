/*
 * Declares an abstract binding for a trial coupon point area that holds seven views and one
 * bindable TrialCouponPointAreaUiModel. getUiModel reads mUiModel directly. setUiModel is
 * abstract, so storing a new model and reacting to it is left to a concrete subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponPointAreaUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TrialCouponPointAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LDITextView textHeadline;

  @NonNull
  public final LDICardView cardView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LDITextView textPrimary;

  @NonNull
  public final LDITextView textSecondary;

  /**
   * Starts null and is not written by this class; getUiModel returns whatever is stored here.
   */
  @Bindable
  public TrialCouponPointAreaUiModel mUiModel;

  public TrialCouponPointAreaBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout frameContainer, LDITextView textHeadline,
      LDICardView cardView, LinearLayout linearContent, LDITextView textPrimary,
      LDITextView textSecondary) {
    // Zero local field slots, so this base class tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.textHeadline = textHeadline;
    this.cardView = cardView;
    this.linearContent = linearContent;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  public abstract void setUiModel(@Nullable TrialCouponPointAreaUiModel uiModel);

  @Nullable
  public TrialCouponPointAreaUiModel getUiModel() {
      return mUiModel;
  }
}
