/*
 * Binds the stock point label layout. The constructor maps the root's id-tagged views into a
 * three-slot array and passes the two text views to the base class. It then tags the root with
 * this binding and marks everything dirty so that a first binding pass is scheduled. The layout
 * has no variables and no observed fields, so a binding pass only clears the dirty flags under the
 * instance lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

/**
 * Binds ldi_label_stock_point. Slot 0 is the root; slots 1 to 2 are the views and included layouts found by id.
 * The layout holds no binding expressions, so a variable set here is kept for the callers that read it back.
 */
public class LabelStockPointBinding extends LabelStockPointBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, so label lands in slot 1 and txtPoint in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.txtPoint, 2);
    }

    public LabelStockPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array as the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LabelStockPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is ever registered, so onFieldChange
        // has nothing to report.
        super(bindingComponent, root, 0
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Storing the binding as the root's tag lets a later lookup on the same root return this
        // instance instead of binding it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit stands for a full rebind; hasPendingBindings only checks for nonzero.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports false to the caller.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does; neither text view is written here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
