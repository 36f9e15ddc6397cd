/*
 * Binds a web agreement layout into WebFooterBinding, passing the agree button, progress bar and
 * web view found by id. It keeps no variables. Its one dirty bit is set by invalidateAll and
 * cleared by executeBindings, which updates no views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public class WebAgreeBinding extends WebFooterBinding {

    /**
     * The web view, button and progress bar fill slots 1 to 3 after the root.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webView, 1);
        viewIds.put(R.id.btnAgree, 2);
        viewIds.put(R.id.progressBar, 3);
    }

    public WebAgreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed because index 3 is the highest mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private WebAgreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (LDIButtonFooter)bindings[2], (ProgressBar)bindings[3], (LDIWebView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Marks the root view with this binding after its inflation tag has been cleared.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; no view is written here.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
