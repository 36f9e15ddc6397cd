/*
 * Holds both FallbackLineSpacingNoneTextView fields and one VelraLixAlcoholUiItemModel variable; a
 * concrete subclass writes the setter, and getUiModel reads the field back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholUiItemModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;

/**
 * Two text views fed from one VelraLixAlcoholUiItemModel.
 */
public abstract class VelraLixCommonBinding2 extends ViewDataBinding {
  @NonNull
  public final FallbackLineSpacingNoneTextView firstTextView;

  @NonNull
  public final FallbackLineSpacingNoneTextView secondTextView;

  @Bindable
  public VelraLixAlcoholUiItemModel mUiModel;

  public VelraLixCommonBinding2(Object _bindingComponent, View _root,
      FallbackLineSpacingNoneTextView firstTextView,
      FallbackLineSpacingNoneTextView secondTextView) {
    // Passing 0 registers no observable field listeners.
    super(_bindingComponent, _root, 0);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * Accepts null; a concrete subclass implements it.
   */
  public abstract void setUiModel(@Nullable VelraLixAlcoholUiItemModel uiModel);

  @Nullable
  public VelraLixAlcoholUiItemModel getUiModel() {
      return mUiModel;
  }
}
