/*
 * Fills an included ValuesBinding with two fixed labels and two values. The constructor maps the
 * root and the include, registers the include as a child and invalidates both. On a full
 * invalidate, executeBindings sets the child's labels from string resources and its values to 0
 * and a raw animation resource, then runs the child's own pass. Invalidation, pending checks and
 * the lifecycle owner are all forwarded to the child, and a change in the child sets a dirty bit
 * here.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

public class MyboxTutorialBinding extends WrappedRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Two slots: 0 is the root ConstraintLayout and 1 the included layout, whose binding
        // object takes the view's place in the mapped array.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
            new String[] {"include_mybox_tutorial"},
            new int[] {1},
            new int[] {R.layout.include_mybox_tutorial});
    }

    /**
     * Bit 0x1 marks a change reported by the included binding and 0x2 a full invalidate; the
     * initial -1 is replaced when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MyboxTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    private MyboxTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ValuesBinding) bindings[1]);
        // Registers the include as a child, so its rebind requests go through this binding and its
        // pass runs inside executeBindingsOn.
        setContainedBinding(this.values);
        final ConstraintLayout binding_root = (ConstraintLayout) bindings[0];
        binding_root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes whatever the included
        // layout computes itself.
        values.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, because this binding runs the child's
        // pass.
        if (values.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding can also observe lifecycle-aware data.
        values.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id reports no change.
                return onChangeValues((ValuesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValues(ValuesBinding values, int fieldId) {
        // Field id 0 means all of the child's properties changed; it sets 0x1 and returns true so
        // that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The four inputs are constants, so they are written only on a full invalidate; a word
        // holding just 0x1 skips this block. For example, after the constructor the word is 0x2,
        // so the child receives both labels, 0 and the raw animation resource.
        if ((dirtyFlags & 0x2L) != 0) {
                this.values.setFirstLabel(getRoot().getResources().getString(R.string.mybox_tutorial_label_caption3));
                this.values.setFirstValue(0);
                this.values.setSecondLabel(getRoot().getResources().getString(R.string.mybox_tutorial_label_head3));
                this.values.setSecondValue(R.raw.lottie_coupon_startguide_step3);
        }
        // Runs the child's pending bindings after its inputs are set, in the same pass.
        executeBindingsOn(values);
    }
    /* flag mapping
        flag 0 (0x1L): values
        flag 1 (0x2L): null
    flag mapping end*/
}
