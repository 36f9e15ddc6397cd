/*
 * Concrete binding for a ConstraintLayout root that holds a web view and a checkbox, both handed
 * to WebCheckBinding. mapBindings fills a three-slot array, the root tag is then set to this
 * binding, and invalidateAll leaves one dirty bit. Having no variables, the binding's rebind pass
 * does nothing beyond clearing mDirtyFlags.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public class WebViewCheckBoxBinding2 extends WebCheckBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        // Slot 0 is the root, slot 1 webView and slot 2 checkBoxNeverShowAgain; the size 3 passed
        // below matches these slots.
        sViewsWithIds.put(R.id.checkBoxNeverShowAgain, 2);
    }

    public WebViewCheckBoxBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebViewCheckBoxBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the checkbox before the web view, so slot 2 goes first and slot 1
        // second; swapping them would make the casts fail.
        super(bindingComponent, root, (LDICheckBox) bindings[2], (LDIWebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // Clearing to 0 is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
