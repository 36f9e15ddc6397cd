/*
 * Binds a single text model to a text view in a layout that also holds an error image found by id.
 * setText and invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings reads and clears those bits, then hands the model to the text binding adapter.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class MyBoxErrorBinding extends TextUiBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no binding expression and is located only by id, in slot 2 of the three
        // slots.
        sViewsWithIds.put(R.id.imgMyBoxError, 2);
    }

    public MyBoxErrorBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MyBoxErrorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((LDITextView) bindings[1])
            );
        final ConstraintLayout b0 = (ConstraintLayout) bindings[0];
        b0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for a new text and 0x2 for a full refresh, and both fall inside the
                // 0x3 mask used by executeBindings.
                mDirtyFlags = 0x2L;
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
        // 13 is the binding variable id of the text
        if (13 == variableId) {
            // Only id 13 is handled; any other id returns false and changes nothing.
            setText((TextUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable TextUiModel text) {
        this.mText = text;
        synchronized(this) {
            // 0x1 & 0x3 is non-zero, so a new text is bound on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextUiModel text = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model is passed to bindText unchanged.
                TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, text);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
