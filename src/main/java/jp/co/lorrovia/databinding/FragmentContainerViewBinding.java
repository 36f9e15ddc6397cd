/*
 * Binds a layout whose root is a FragmentContainerView and that has no variables. The constructor
 * maps a single slot with no id table, takes slot 0 as the container and marks the binding dirty.
 * executeBindings only clears the flag, so hasPendingBindings is true only until the first pass
 * runs.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerViewBinding extends FragmentContainerBinding2 {
  public long mDirtyFlags = -1;
  public FragmentContainerViewBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
      super(bindingComponent, root, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;}
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Reports every variable id as set without storing anything, since the layout reads no
    // variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
