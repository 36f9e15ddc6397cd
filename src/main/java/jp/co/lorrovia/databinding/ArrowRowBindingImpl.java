/*
 * Binds one String to the row's text view and tracks pending work in a long of dirty bits. The
 * public constructor maps the inflated view tree into a four-slot array. It then passes the
 * divider and text view to the base class and schedules a first full rebind. setText, called
 * directly or through setVariable with id 50, stores the value, sets bit 0 and asks for a rebind.
 * executeBindings later drains the bits under the lock and pushes the text to the view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class ArrowRowBindingImpl extends DividerTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by view id, while slots 0 and 1 come from views tagged in the
        // layout, which is why the array below has four entries.
        sViewsWithIds.put(R.id.rowItemImgArrow, 2);
        sViewsWithIds.put(R.id.rowItemSeparator, 3);
    }

    public ArrowRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ArrowRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent, (LDIDivider) bindings[3], (LDITextView) bindings[1]);
        final LDIImageView rowItemImgArrow = (LDIImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with bit 1 alone, which executeBindings treats
                // the same as a text change, so the next pass rewrites the text whatever it holds.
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
        if (50 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            // The flags are read and zeroed under one lock, so a setText that arrives after this
            // point sets bit 0 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // bit 0: text changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after construction the bits are 0x2 and setText("A") makes them 0x3;
            // 0x3 & 0x3 is nonzero, so the view shows "A", and a null text is passed through
            // unchanged.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    // dirty flags; all bits set until the first invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
