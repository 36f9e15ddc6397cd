/*
 * Wraps the inflated reserved-items header so that a TextUiModel given through setVariable or
 * setTextUiModel becomes the text of valueText. The public constructor maps the view tree into six
 * slots, and the private one hands slots 5 and 1 to the superclass, clears the lookup tags and
 * invalidates. Setters and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and calls bindText
 * only when one of the two known bits is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binding for the reserved items header with an add button; binds one text label to a TextUiModel.
 */
public class AddItemBinding extends jp.co.lorrovia.databinding.TextUiModelBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 5. Slot 0 is the root, and slot 1 (valueText) has no
        // entry here, so mapBindings locates it by its binding tag.
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.labelReservedItems, 4);
        sViewsWithIds.put(R.id.btnAddItem, 5);
    }

    /**
     * Starts at -1 (every bit set) and is replaced by 0x2 when the constructor calls
     * invalidateAll. Bit 0x1 marks a new textUiModel and bit 0x2 a full rebind.
     */
    public long dirtyFlags = -1;

    public AddItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AddItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LDITextView) bindings[5], (LDITextView) bindings[1]);
        final Guideline guidelineEnd = (Guideline) bindings[3];
        final Guideline guidelineStart = (Guideline) bindings[2];
        final LDITextView labelReservedItems = (LDITextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setTextUiModel((TextUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTextUiModel(@Nullable TextUiModel TextUiModel) {
        this.textUiModel = TextUiModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextUiModel textUiModel = this.textUiModel;
        // Either bit triggers the bind. After setTextUiModel the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, so valueText is rebound; after invalidateAll, 0x2 & 0x3 = 0x2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            TextUiModel.TextUiModelBindingAdapters.bindText(this.valueText, textUiModel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
