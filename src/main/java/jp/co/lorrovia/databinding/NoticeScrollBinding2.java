/*
 * Binds a scroll layout whose single int variable sets the visibility of a text view. setValue
 * stores the int, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then applies the stored value
 * whenever either bit was set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class NoticeScrollBinding2 extends TextValueBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 7 come from these ids; slot 0 is the root ScrollView and slot 1 is the bound text
    // view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 2);
    sViewsWithIds.put(R.id.guidelineEnd, 3);
    sViewsWithIds.put(R.id.circleIcon, 4);
    sViewsWithIds.put(R.id.labelMessage, 5);
    sViewsWithIds.put(R.id.labelNotice, 6);
    sViewsWithIds.put(R.id.labelNotice2, 7);
  }

  public long mDirtyFlags = -1;
  public NoticeScrollBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private NoticeScrollBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
      super(bindingComponent, root, (LDITextView) bindings[1]);
    textView.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;}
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
        // Id 38 is the only one accepted. The Integer cast is unboxed by setValue, so passing null
        // throws NullPointerException.
        if (38 == variableId) {
          setValue((java.lang.Integer) variable);
        }
        else {
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public final void setValue(final int value) {
    this.value = value;
    // Setting the flag before requestRebind lets the pass that follows see it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int value = this.value;
    // Mask 0x3 covers both bits, so either 0x2 after the constructor or 0x1 after setValue applies
    // the value. The default value 0 equals View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.textView.setVisibility(value);
    }
  }
}
