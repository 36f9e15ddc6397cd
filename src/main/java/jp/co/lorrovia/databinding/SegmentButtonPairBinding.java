/*
 * Pairs two nested TextViewModelBinding instances, a left and a right button, with a
 * VelraLixPickUpStoreUiModel. The model is set through the abstract setUiModel and read with
 * getUiModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel;

public abstract class SegmentButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final TextViewModelBinding leftButton;

  @NonNull
  public final TextViewModelBinding rightButton;

  @Bindable
  public VelraLixPickUpStoreUiModel mUiModel;

  public SegmentButtonPairBinding(Object _bindingComponent, View _root,
      TextViewModelBinding leftButton, TextViewModelBinding rightButton) {
    // Reserves two observable local field slots with ViewDataBinding, unlike the zero that most
    // bindings here use; the concrete subclass decides what occupies them.
    super(_bindingComponent, _root, 2);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setUiModel(@Nullable VelraLixPickUpStoreUiModel uiModel);

  @Nullable
  public VelraLixPickUpStoreUiModel getUiModel() {
      return mUiModel;
  }
}
