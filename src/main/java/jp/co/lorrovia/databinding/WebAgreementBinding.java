/*
 * Gathers the views of an agreement screen (a scroll view, a web view, an agree button and a
 * progress bar) into the parent binding; no variables are declared. The root is found by its
 * binding tag and the other four views by resource id. All four are passed to the parent in its
 * own order: button, progress bar, scroll view, web view. invalidateAll sets one dirty bit, and
 * executeBindings only clears it.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebAgreementBinding extends WebFooterBinding2 {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds =
            new SparseIntArray();
        // Slots 1–4. The scroll view's id comes from the androidx.biometric R class, while the
        // others come from the app's R class.
        viewIds.put(androidx.biometric.R.id.scrollView, 1);
        viewIds.put(jp.co.lorrovia.android.R.id.webView, 2);
        viewIds.put(jp.co.lorrovia.android.R.id.btnAgree, 3);
        viewIds.put(jp.co.lorrovia.android.R.id.progressBar, 4);
    }

    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public WebAgreementBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private WebAgreementBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter) bindings[3],
            (android.widget.ProgressBar) bindings[4],
            (android.widget.ScrollView) bindings[1],
            (jp.co.evtevan.jetpack.ui.widget.LDIWebView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Only the root was found by tag, so only its tag was cleared just above before the root
        // is marked here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resets the flag so hasPendingBindings turns false; no view is changed.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
