/*
 * Binds a layout whose root is a single text view, filled from a TextUiModel through TextUiModel's
 * bindText adapter. setTextUiModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * clears both under the lock, then rebinds the caption when either was set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * テキストのみを表示するレイアウトのバインディング。
 */
public class TextItemBinding extends TextUiModelCaptionBinding  {

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 with a null id map means the root text view in slot 0 is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDITextView) bindings[0]
            );
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable and makes the first pass bind the caption, even
                // with a null model.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 maps to setTextUiModel here, not 25 as in CouponIconBinding, so the same
        // TextUiModel must be set with each layout's own id.
        if (50 == variableId) {
            setTextUiModel((TextUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTextUiModel(@Nullable TextUiModel textUiModel) {
        this.mTextUiModel = textUiModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextUiModel textUiModel = mTextUiModel;

        // Either bit passes the test, and the model, null or not, is handed to bindText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextUiModel.TextUiModelBindingAdapters.bindText(this.captionText, textUiModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
