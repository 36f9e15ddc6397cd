/*
 * Hosts one included layout, bound as a ValuesBinding in slot 1, and fills it with fixed
 * resource-based values. invalidateAll sets bit 2 and also invalidates the child, while
 * onFieldChange sets bit 1 when the child reports field 0. executeBindings writes two strings, the
 * integer 4 and a raw resource id into the child only when bit 2 was set, then always runs the
 * child's own pending bindings. The lifecycle owner is forwarded to the child, and the child's
 * pending state counts in hasPendingBindings.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

public class MyboxTutorialContainerBinding extends ContentPanelBinding {

    /**
     * Declares that the root, slot 0, includes include_mybox_tutorial, whose binding lands in slot
     * 1; the size 2 covers the root and the include.
     */
    @Nullable
    public static final IncludedLayouts includes;

    public long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(2);
        includes.setIncludes(0,
                new String[]{"include_mybox_tutorial"},
                new int[]{1},
                new int[]{R.layout.include_mybox_tutorial});
    }

    public MyboxTutorialContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No viewIds map is passed, so only the root and the include are resolved into the 2-slot
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    // Views are mapped once and shared by the rest of the construction.
    private MyboxTutorialContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ValuesBinding)bindings[1]);
        // Makes this binding the child's container, so the child's rebind requests route through
        // this binding.
        this.setContainedBinding(this.contentPanel);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        // The child is marked dirty too, so its own pass rewrites its views.
        this.contentPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child counts, so a clean parent still reports true while the include
        // has unapplied changes.
        if (this.contentPanel.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing anything; this binding keeps no
        // variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Local field 0 is the included binding; any other id is ignored.
            return this.onChangeContentPanel((ValuesBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeContentPanel(ValuesBinding ContentPanel, int fieldId) {
        // Field 0 sets bit 1, but executeBindings gates its writes on bit 2 alone, so the child is
        // refreshed through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after invalidateAll the word is 2, so 2 & 2 is nonzero and the values are
        // written; after only a child change it is 1, and they are skipped.
        if ((dirtyFlags & 2L) != 0L) {
            String firstLabelString = this.getRoot().getResources().getString(R.string.mybox_tutorial_label_caption3);
            this.contentPanel.setFirstLabel(firstLabelString);
            this.contentPanel.setFirstValue(4);
            String secondLabelString = this.getRoot().getResources().getString(R.string.mybox_tutorial_label_head2);
            this.contentPanel.setSecondLabel(secondLabelString);
            // The raw resource id is passed as a plain int, not as loaded content.
            int secondValueInt = R.raw.lottie_coupon_startguide_step2;
            this.contentPanel.setSecondValue(secondValueInt);
        }

        // Runs after the setters above, so the child applies the values just written in this same
        // pass.
        executeBindingsOn(this.contentPanel);
    }
}
