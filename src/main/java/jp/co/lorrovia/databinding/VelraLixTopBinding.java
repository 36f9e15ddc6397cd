/*
 * Holds the views of an item and the VelraLixTopGroupUiModel bound to them: a filled button, a
 * ConstraintLayout container, an image, two LDIStatus views and three text views. The eight views
 * are stored once by the constructor in parameter order. The model is set through the abstract
 * setUiModel and read back by getUiModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopGroupUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class VelraLixTopBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDIStatus status1;

  @NonNull
  public final LDIStatus status2;

  @NonNull
  public final LDITextView text1;

  @NonNull
  public final LDITextView text2;

  @NonNull
  public final LDITextView text3;

  /**
   * Null until assigned; this class only reads it, in getUiModel.
   */
  @Bindable
  public VelraLixTopGroupUiModel mUiModel;

  public VelraLixTopBinding(Object _bindingComponent, View _root,
      LDIButtonFilled button, ConstraintLayout container, LDIImageView image, LDIStatus status1,
      LDIStatus status2, LDITextView text1, LDITextView text2, LDITextView text3) {
    // No observable local fields are registered with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.container = container;
    this.image = image;
    this.status1 = status1;
    this.status2 = status2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  public abstract void setUiModel(@Nullable VelraLixTopGroupUiModel uiModel);

  @Nullable
  public VelraLixTopGroupUiModel getUiModel() {
      return mUiModel;
  }
}
