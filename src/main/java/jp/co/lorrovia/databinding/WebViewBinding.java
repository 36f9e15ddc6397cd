/*
 * Binding for a layout holding a web view and a progress bar. It hands both views to the
 * superclass, schedules one bind, and that bind only resets the dirty flag, so all later view
 * changes happen outside this class.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public class WebViewBinding extends WebProgressBinding {

    /**
     * Three views found by id, in slots 1 to 3. Slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public WebViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots. The progress bar in slot 3 and the web view in slot 2 go to the superclass
        // in that order.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor receives them
    private WebViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ProgressBar) bindings[3], (LDIWebView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 means one pass is still pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, because the layout has no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The pass updates no views, so it consists only of clearing the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
