/*
 * Base binding for a list row with a checkbox, an image, pink, blue and status labels, title,
 * price and note text, two Groups and a divider. It has two variables of different types, a
 * SpecialCouponTagUiModel and a MyBoxItemUiModel; their setters are abstract, and each getter
 * returns its public field unchanged.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SpecialCouponTagBinding extends ViewDataBinding {
  /**
   * A named ConstraintLayout view in this layout; this field is separate from the getRoot method
   * that ViewDataBinding provides.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LDICheckBox checkBox;

  @NonNull
  public final View divider;

  /**
   * Each Group changes the visibility of all the views it references together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final LDIImageView imageView;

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

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView priceText;

  @NonNull
  public final LDITextView noteText;

  @Bindable
  public SpecialCouponTagUiModel tagUiModel;

  /**
   * Null until assigned; getListItem returns it directly.
   */
  @Bindable
  public MyBoxItemUiModel mListItem;

  public SpecialCouponTagBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, LDICheckBox checkBox, View divider, Group firstGroup, Group secondGroup,
      LDIImageView imageView, LDILabelPink pinkLabel, LDILabelPink secondPinkLabel,
      LDIStatus statusLabel, LDIStatus secondStatusLabel, LDILabelBlue blueLabel,
      LDITextView titleText, LDITextView priceText, LDITextView noteText) {
    // Passing 0 registers no observable fields with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.checkBox = checkBox;
    this.divider = divider;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.imageView = imageView;
    this.pinkLabel = pinkLabel;
    this.secondPinkLabel = secondPinkLabel;
    this.statusLabel = statusLabel;
    this.secondStatusLabel = secondStatusLabel;
    this.blueLabel = blueLabel;
    this.titleText = titleText;
    this.priceText = priceText;
    this.noteText = noteText;
  }

  public abstract void setTagUiModel(@Nullable SpecialCouponTagUiModel tagUiModel);

  @Nullable
  public SpecialCouponTagUiModel getTagUiModel() {
      return tagUiModel;
  }

  /**
   * Accepts null; a concrete subclass implements it.
   */
  public abstract void setListItem(@Nullable MyBoxItemUiModel listItem);

  @Nullable
  public MyBoxItemUiModel getListItem() {
      return mListItem;
  }
}
