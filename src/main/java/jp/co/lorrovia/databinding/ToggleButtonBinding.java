/*
 * Binds three variables to one LDIToggleImageButton: a LiveData checked flag, a badge count and a
 * selected index. The setters live in a concrete subclass, and each getter returns its stored
 * field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jp.co.evtevan.jetpack.ui.widget.LDIToggleImageButton;

public abstract class ToggleButtonBinding extends ViewDataBinding {
  @Bindable
  public MutableLiveData<Boolean> mCheckedState;

  @Bindable
  public Integer mBadgeCount;

  @Bindable
  public Integer mSelectedIndex;

  @NonNull
  public final LDIToggleImageButton toggleButton;

  public ToggleButtonBinding(Object _bindingComponent, View _root,
      LDIToggleImageButton toggleButton) {
    // One slot, and mCheckedState is the only variable of an observable type. Its changes reach
    // the button only after a lifecycle owner is set on the binding.
    super(_bindingComponent, _root, 1);
    this.toggleButton = toggleButton;
  }

  public abstract void setCheckedState(@Nullable MutableLiveData<Boolean> checkedState);

  @Nullable
  public MutableLiveData<Boolean> getCheckedState() {
      return mCheckedState;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  /**
   * Boxed and nullable, so any caller that unboxes it must check for null first.
   */
  @Nullable
  public Integer getBadgeCount() {
      return mBadgeCount;
  }

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  @Nullable
  public Integer getSelectedIndex() {
      return mSelectedIndex;
  }
}
