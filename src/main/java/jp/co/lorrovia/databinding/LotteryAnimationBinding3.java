/*
 * Recolors a button from an Integer variable named count, which is treated as a color resource id.
 * executeBindings resolves it through ContextCompat.getColor against the root view's context and
 * applies the result as both the stroke color and the text color. The Lottie view is captured by
 * id and left untouched. The bits are 0x1 for a new count and 0x2 for a full rebind; nothing is
 * observed, so only setCount or invalidateAll trigger an update.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class LotteryAnimationBinding3 extends jp.co.lorrovia.databinding.LottieButtonBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The Lottie view has no binding tag, so its id maps it to slot 2; slot 0 is the root
        // ConstraintLayout and slot 1 the tagged button.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.lottieLotteryAnimation, 2);
    }
    public long mDirtyFlags = -1L;

    public LotteryAnimationBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LotteryAnimationBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.button.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 11 is accepted; it matches the id announced in setCount.
            if (11 == variableId) {
                setCount((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;
        int getColorMboundView1AndroidxDatabindingViewDataBindingSafeUnboxCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null count unboxes to 0 before it is used as the resource id.
                androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // the bound value is a color resource id
                getColorMboundView1AndroidxDatabindingViewDataBindingSafeUnboxCount = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setStrokeColor needs a ColorStateList, so the resolved int is wrapped by Converters;
            // setTextColor takes the int directly, and both get the same color.
            this.button.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorMboundView1AndroidxDatabindingViewDataBindingSafeUnboxCount));
            this.button.setTextColor(getColorMboundView1AndroidxDatabindingViewDataBindingSafeUnboxCount);
        }
    }
}
