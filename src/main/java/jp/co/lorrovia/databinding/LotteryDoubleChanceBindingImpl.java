/*
 * Binds a layout of Lottie animation views, a title image and a container, with no variables. The
 * private constructor takes the views from the slots mapBindings fills and passes them to the
 * superclass. It then clears the root layout's tag and registers the binding on the root, and
 * invalidateAll marks it dirty and requests a rebind. executeBindings only clears that mark.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class LotteryDoubleChanceBindingImpl extends LottieLayoutBinding4 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, so 5 ids plus the root make the 6 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottieLotteryAnimation, 1);
        sViewsWithIds.put(R.id.btnLottieLotteryDcAnimation, 2);
        sViewsWithIds.put(R.id.lottieTorsavikDoubleChance, 3);
        sViewsWithIds.put(R.id.imgDoubleChanceTitle, 4);
        sViewsWithIds.put(R.id.lottieLotteryDoubleChanceAnimation, 5);
    }

    public LotteryDoubleChanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LotteryDoubleChanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: slot 2 comes first and
        // slot 1 fourth.
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true because nothing here can be set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
