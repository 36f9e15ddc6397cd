/*
 * Binds a key/value item model to two text views: the key to the first and the value to the
 * second, each through TextUiModel's adapter. The setter stores the model and marks 0x1;
 * invalidateAll marks 0x2. executeBindings reads both parts in one pass and writes them when
 * either bit is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholUiItemModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;

public class VelraLixTextBinding extends VelraLixCommonBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id only at slot 3, so 4 slots are needed; it is not bound.
        sViewsWithIds.put(R.id.dividerVertical, 3);
    }
    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind; -1 keeps hasPendingBindings
     * true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public VelraLixTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VelraLixTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two tagged text views; their tags are cleared once they are held
        // in fields.
        super(bindingComponent, root
            , (FallbackLineSpacingNoneTextView) bindings[1]
            , (FallbackLineSpacingNoneTextView) bindings[2]
            );
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1; the 0x3 mask still binds either way.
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
        // Only id 52 is accepted; any other id returns false and nothing is stored.
        if (52 == variableId) {
            setUiModel((VelraLixAlcoholUiItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable VelraLixAlcoholUiItemModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit, so both causes fall under one check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
        VelraLixAlcoholUiItemModel uiModel = mUiModel;
        // Both locals stay null when the model is null, so both views get null passed to bindText.
        TextUiModel uiModelKey = null;
        TextUiModel uiModelValue = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (uiModel != null) {
                    // read uiModel.key
                    uiModelKey = uiModel.getKey();
                    // read uiModel.value
                    uiModelValue = uiModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The key is always written to firstTextView and the value to secondTextView, in
                // the same pass.
                TextUiModel.TextUiModelBindingAdapters.bindText(this.firstTextView, uiModelKey);
                TextUiModel.TextUiModelBindingAdapters.bindText(this.secondTextView, uiModelValue);
        }
    }
}
