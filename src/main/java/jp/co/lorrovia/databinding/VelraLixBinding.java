/*
 * Wraps an included layout, held as a SingleTextViewBinding in content, and binds it to a nullable
 * VelraLixAlcoholWarningUiModel stored in mItem.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningUiModel;

public abstract class VelraLixBinding extends ViewDataBinding {
  @NonNull
  public final SingleTextViewBinding content;

  @Bindable
  public VelraLixAlcoholWarningUiModel mItem;

  public VelraLixBinding(Object _bindingComponent, View _root,
      SingleTextViewBinding content) {
    // The 1 gives ViewDataBinding one observable local field slot for change tracking.
    super(_bindingComponent, _root, 1);
    this.content = content;
  }

  public abstract void setItem(@Nullable VelraLixAlcoholWarningUiModel item);

  @Nullable
  public VelraLixAlcoholWarningUiModel getItem() {
      return mItem;
  }
}
