/*
 * Wraps an included web progress layout in a frame layout and forwards the binding lifecycle to
 * it. The includes table has mapBindings bind include_webview into slot 1 as a WebProgressBinding.
 * setContainedBinding then registers it as this binding's child, whose changes arrive at
 * onFieldChange under local id 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included binding. The child therefore refreshes, reports
 * pending work and uses the same lifecycle owner as the parent.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class WebViewContainerBinding extends FrameContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The table is sized 2 to match the bindings array. Its entry for slot 0, the root, lists
        // one include named include_webview, bound into slot 1 from R.layout.include_webview.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_webview"},
            new int[] {1},
            new int[] {R.layout.include_webview});
    }

    public WebViewContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the included binding. No ids are mapped, so the id table
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private WebViewContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.databinding.WebProgressBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Registers the included binding as a child before the first invalidateAll reaches it.
        setContainedBinding(this.includedBinding);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, not the includedBinding bit 0x1, and then invalidates the child as
                // well.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either level has it. For example, with parent flags at 0 but a dirty
        // child, this returns true.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so its observations follow the parent's lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the only field this binding watches.
                return onChangeIncludedBinding((jp.co.lorrovia.databinding.WebProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(jp.co.lorrovia.databinding.WebProgressBinding IncludedBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent's flags are cleared first. Then the child's bindings run in the same pass, so
        // it applies its pending changes too.
        executeBindingsOn(includedBinding);
    }

    /**
     * All bits start set until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
    flag mapping end*/
}
