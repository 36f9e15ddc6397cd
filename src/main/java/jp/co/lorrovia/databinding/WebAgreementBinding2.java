/*
 * Binds a layout made of a scroll view, web view, footer button and progress bar, with no
 * variables or expressions. The constructor maps five slots, passes four views to the superclass,
 * clears the root's tag and calls invalidateAll; executeBindings then only clears the dirty flag,
 * so hasPendingBindings turns false after the first pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public class WebAgreementBinding2 extends WebViewFooterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.webView, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnAgree, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.progressBar, 4);
    }

    public WebAgreementBinding2(@Nullable DataBindingComponent PDVDataBindingComponent, @NonNull View root) {
        this(PDVDataBindingComponent, root, mapBindings(PDVDataBindingComponent, root, 5, null, sViewsWithIds));
    }
    private WebAgreementBinding2(DataBindingComponent PDVDataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so the footer button (slot 3) and
        // progress bar (slot 4) come before the scroll view (slot 1) and web view (slot 2).
        super(PDVDataBindingComponent, root, (LDIButtonFooter) bindings[3]
            , (ProgressBar) bindings[4]
            , (ScrollView) bindings[1]
            , (LDIWebView) bindings[2]
            );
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
        return true;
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

    /**
     * Replaced by 0x1 in the constructor's invalidateAll, then cleared by executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
