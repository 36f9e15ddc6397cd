/*
 * Binds a layout made of a container, a frame and an image view, with no variables and nothing
 * observed. The public constructor maps the inflated tree into a four-slot array using the id
 * table. The private constructor hands slots 3, 0 and 1 to the superclass and then marks the
 * binding dirty. Because nothing is bound, executeBindings only clears the flag, so a rebind
 * changes nothing on screen.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class CloseButtonBinding2 extends ImageFrameBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wrapperBtnClose, 1);
    sViewsWithIds.put(R.id.bgCloseButton, 2);
    sViewsWithIds.put(R.id.btnClose, 3);
  }

  /**
   * Holds 1 once the constructor calls invalidateAll. The -1 initializer itself runs only after
   * the superclass constructor has returned.
   */
  public long mDirtyFlags = -1;
  public CloseButtonBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CloseButtonBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
      super(bindingComponent, root, (LDIImageView) bindings[3], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1]);
    container.setTag(null);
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
