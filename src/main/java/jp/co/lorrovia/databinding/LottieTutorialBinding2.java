/*
 * Binds a layout whose ConstraintLayout root holds a headline and a Lottie animation view, with no
 * variables and no expressions to evaluate. The constructor maps the views into a three-slot
 * array, hands the root and the animation view to the parent, then requests a first bind.
 * executeBindings only clears the dirty flag, so hasPendingBindings turns false after one pass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieTutorialBinding2 extends jp.co.lorrovia.databinding.LottieBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is taken by the root,
     * so the ids start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtHeadline, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.lottieTutorial, 2);
    }

    public LottieTutorialBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LottieTutorialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1, so hasPendingBindings reports a pending
        // bind until executeBindings runs.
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
        return mDirtyFlags != 0;
    }
}
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
