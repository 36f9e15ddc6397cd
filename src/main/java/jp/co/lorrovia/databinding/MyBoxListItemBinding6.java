/*
 * Holds the views of a list row and the MyBoxBelraRixUiModel bound to them: a checkbox, a divider,
 * an image, a blue label and three text views. All seven views are stored once by the constructor.
 * The model is set through the abstract setItem and read with getItem. No observable local fields
 * are registered with ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBelraRixUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class MyBoxListItemBinding6 extends ViewDataBinding {
  @NonNull
  public final LDICheckBox checkBox;

  /**
   * A plain View, so code using it has only the base View API unless it casts.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDILabelBlue label;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView subtitleText;

  @NonNull
  public final LDITextView detailText;

  @Bindable
  public MyBoxBelraRixUiModel mItem;

  public MyBoxListItemBinding6(Object _bindingComponent, View _root, LDICheckBox checkBox,
      View divider, LDIImageView image, LDILabelBlue label, LDITextView titleText,
      LDITextView subtitleText, LDITextView detailText) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.divider = divider;
    this.image = image;
    this.label = label;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setItem(@Nullable MyBoxBelraRixUiModel item);

  @Nullable
  public MyBoxBelraRixUiModel getItem() {
      return mItem;
  }
}
