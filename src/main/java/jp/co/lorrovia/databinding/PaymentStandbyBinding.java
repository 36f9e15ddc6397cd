/*
 * Binds a standby layout holding an animation view and two labels, with no variables. The
 * constructor maps four slots, passes slot 1, the LottieAnimationView, to the superclass, clears
 * the root's tag and marks the binding dirty. Since nothing is observed, executeBindings only
 * clears the flag.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.lorrovia.android.R;

public class PaymentStandbyBinding extends LottieViewBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the animation view to slot 1 and the two labels to slots 2 and 3; slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottiePaymentProcessingInProgress, 1);
    sViewsWithIds.put(R.id.labelPaymentStandbyMessage, 2);
    sViewsWithIds.put(R.id.labelPaymentStandbyNotice, 3);
  }

  /**
   * Starts at -1, becomes 1 when the constructor calls invalidateAll, and becomes 0 after the
   * first executeBindings.
   */
  public long mDirtyFlags = -1;
  public PaymentStandbyBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PaymentStandbyBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
      super(bindingComponent, root, (LottieAnimationView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Every id is reported as set, and no value is stored.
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
