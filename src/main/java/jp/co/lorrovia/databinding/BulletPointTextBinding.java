/*
 * Shows one TextUiModel in a single text view inside a constraint layout. setTextUiModel (or
 * setVariable with id 56) stores the model, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the flags under the object lock and passes the model to
 * TextUiModel's binding adapter whenever any bit is set.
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

public class BulletPointTextBinding extends TextUiModelBinding3 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label is only found by id and stored at slot 2, which is why mapBindings is asked
        // for 3 slots; it is not handed to the superclass or bound.
        sViewsWithIds.put(R.id.labelBulletPoint, 2);
    }
    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind. Starting at -1 (every bit set)
     * makes hasPendingBindings report true until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public BulletPointTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BulletPointTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDITextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags drops the markers mapBindings used to find these views, once the views
        // are held in fields.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; the 0x3 mask
                // in executeBindings treats both the same.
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
        // Only id 56 is taken; any other id returns false and leaves this binding unchanged.
        if (56 == variableId) {
            setTextUiModel((TextUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTextUiModel(@Nullable TextUiModel TextUiModel) {
        this.mTextUiModel = TextUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            // The copy and the reset happen under one lock, so a setter running during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextUiModel textUiModel = mTextUiModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model is passed to the adapter as is; what the view then shows is up to
                // bindText.
                TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, textUiModel);
        }
    }
}
