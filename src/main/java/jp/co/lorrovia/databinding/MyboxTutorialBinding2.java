/*
 * Wraps a root layout that includes one layout, whose binding it drives with fixed resource
 * values. invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded to the
 * included binding, so the parent and child stay in step. executeBindings fills the child only on
 * a full rebind, then always runs the child's own pending bindings.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class MyboxTutorialBinding2 extends IncludedLayoutContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: the root in slot 0, and the included "include_mybox_tutorial" layout placed
        // in slot 1 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"include_mybox_tutorial"}
            , new int[] {1}
            , new int[] {R.layout.include_mybox_tutorial});
    }
    /**
     * Bit 0x1 means the included binding changed. Bit 0x2 means full rebind. -1 marks both.
     */
    public long mDirtyFlags = -1L;

    public MyboxTutorialBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private MyboxTutorialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.databinding.ValuesBinding) bindings[1]
            );
        // Registers the child under local field id 0, so its changes arrive in onFieldChange as
        // case 0.
        setContainedBinding(this.includedLayout);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its views refresh on the same rebind as the new
        // labels.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if the child has any.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, although no variable is kept.
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData used in the included layout is observed with the same
        // lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((jp.co.lorrovia.databinding.ValuesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(jp.co.lorrovia.databinding.ValuesBinding IncludedLayout, int fieldId) {
        // Only a whole-binding change (fieldId 0) sets 0x1. That bit triggers no branch in
        // executeBindings, which runs the child anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind (0x2) sets the child's values. A child-only change skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.includedLayout.setFirstLabel(getRoot().getResources().getString(R.string.mybox_tutorial_label_caption3));
            this.includedLayout.setFirstValue(4);
            this.includedLayout.setSecondLabel(getRoot().getResources().getString(R.string.mybox_tutorial_label_head1));
            this.includedLayout.setSecondValue(R.raw.lottie_coupon_startguide_step1);
        }
        // Runs after the setters so the child applies the values just given, and it runs on every
        // pass.
        executeBindingsOn(includedLayout);
    }
}
