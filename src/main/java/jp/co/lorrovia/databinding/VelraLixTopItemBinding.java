/*
 * Base binding for an item with a liner button, an image, and title and subtitle text, fed by one
 * VelraLixTopEventOrderIntroductionUiModel. A concrete subclass implements setUiModel, and
 * getUiModel returns the public mUiModel field, which stays null until assigned.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopEventOrderIntroductionUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class VelraLixTopItemBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonLiner button;

  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView subtitleText;

  @Bindable
  public VelraLixTopEventOrderIntroductionUiModel mUiModel;

  public VelraLixTopItemBinding(Object _bindingComponent, View _root,
      LDIButtonLiner button, LDIImageView imageView, LDITextView titleText,
      LDITextView subtitleText) {
    // Passing 0 tells ViewDataBinding to track no observable fields for this binding.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is an allowed argument.
   */
  public abstract void setUiModel(
      @Nullable VelraLixTopEventOrderIntroductionUiModel uiModel);

  @Nullable
  public VelraLixTopEventOrderIntroductionUiModel getUiModel() {
      return mUiModel;
  }
}
