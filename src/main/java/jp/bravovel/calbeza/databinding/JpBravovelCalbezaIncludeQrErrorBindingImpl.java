/*
 * Implements the QR error include binding. The constructor collects the root RelativeLayout plus
 * the message text and button by id, and setVisible stores the flag and marks bit 0x1.
 * executeBindings applies the flag to the root through the visible view extension when bit 0x1 or
 * the invalidate-all bit 0x2 is pending. These methods share the dirty-flag word under a lock on
 * this object.
 */
package jp.bravovel.calbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.bravovel.calbeza.BR;
import jp.bravovel.calbeza.R;

public class JpBravovelCalbezaIncludeQrErrorBindingImpl extends JpBravovelCalbezaIncludeQrErrorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // errorTxt goes to slot 1 and errorBtn to slot 2, and the root takes slot 0, so
        // mapBindings is given three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorTxt, 1);
        sViewsWithIds.put(R.id.errorBtn, 2);
    }

    public JpBravovelCalbezaIncludeQrErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JpBravovelCalbezaIncludeQrErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's visibility is bound; the text and button are exposed as fields with no
        // values set here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.qrError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but BR.visible; a non-Boolean value fails the cast.
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        boolean boolean1 = false;

        // A null value leaves boolean1 false. For example, setVisible(true) gives flags 0x1, and
        // 0x1 & 0x3 is nonzero, so true is passed to the extension for qrError.
        if ((dirtyFlags & 0x3L) != 0) {
                if (visible != null) {
                    boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(visible.booleanValue());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.bravovel.calbeza.util.extension.ViewExtensionKt.visible(this.qrError, boolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
    flag mapping end*/
}
