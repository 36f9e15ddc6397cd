/*
 * Binds one MyBox list row to two nullable models: a MyBoxItemUiModel in mListItem and a
 * SpecialCouponTagUiModel in mCouponTag. Each model has an abstract setter for a concrete subclass
 * and a plain getter. The row exposes a check box, a divider, three ConstraintLayout Group views,
 * two images, pink and blue labels, two status tags and four text views. Nothing here links the
 * two models, so either getter can return null while the other model is set.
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

public abstract class MyBoxListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LDICheckBox checkBox;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references, so changing
   * groupA, groupB or groupC affects every member view at once.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final Group groupC;

  @NonNull
  public final LDIImageView imageOne;

  @NonNull
  public final LDIImageView imageTwo;

  @NonNull
  public final LDILabelPink labelOne;

  @NonNull
  public final LDILabelPink labelTwo;

  @NonNull
  public final LDIStatus statusOne;

  @NonNull
  public final LDIStatus statusTwo;

  @NonNull
  public final LDILabelBlue labelBlue;

  @NonNull
  public final LDITextView textOne;

  @NonNull
  public final LDITextView textTwo;

  @NonNull
  public final LDITextView textThree;

  @NonNull
  public final LDITextView textFour;

  @Bindable
  public MyBoxItemUiModel mListItem;

  @Bindable
  public SpecialCouponTagUiModel mCouponTag;

  /**
   * Many parameters share a type: two images, two pink labels, two statuses and four texts. A
   * swapped argument still compiles, so keep this order in every call.
   */
  public MyBoxListItemBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      LDICheckBox checkBox, View divider, Group groupA, Group groupB, Group groupC,
      LDIImageView imageOne, LDIImageView imageTwo, LDILabelPink labelOne, LDILabelPink labelTwo,
      LDIStatus statusOne, LDIStatus statusTwo, LDILabelBlue labelBlue, LDITextView textOne,
      LDITextView textTwo, LDITextView textThree, LDITextView textFour) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.checkBox = checkBox;
    this.divider = divider;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.statusOne = statusOne;
    this.statusTwo = statusTwo;
    this.labelBlue = labelBlue;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  public abstract void setListItem(@Nullable MyBoxItemUiModel listItem);

  @Nullable
  public MyBoxItemUiModel getListItem() {
      // Gives null until a list item is stored, whatever getCouponTag returns.
      return mListItem;
  }

  public abstract void setCouponTag(@Nullable SpecialCouponTagUiModel couponTag);

  @Nullable
  public SpecialCouponTagUiModel getCouponTag() {
      return mCouponTag;
  }
}
