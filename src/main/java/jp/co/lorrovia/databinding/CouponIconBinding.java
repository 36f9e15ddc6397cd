/*
 * Binds a card that shows an icon and a label. Only the label is filled, from a TextUiModel
 * through TextUiModel's bindText adapter. setTextUiModel stores the model and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings takes and clears the flags under the lock, then
 * rebinds the label when either bit is set. The card root, the icon background and the icon image
 * are located but never changed by a binding.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * クーポンアイコンとテキストを表示するカードのバインディング。
 */
public class CouponIconBinding extends TextUiModelLabelBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 hold views with ids but no bound values. Slots 0 and 1 are the card root
        // and the label, whose tags the constructor clears.
        sViewsWithIds.put(R.id.iconBackground, 2);
        sViewsWithIds.put(R.id.imgCouponIcon, 3);
    }

    public CouponIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 gives slots 0 to 3, one for each view mapped above or cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CouponIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDITextView) bindings[1]
            );
        this.labelText.setTag(null);
        LDICardView mboundView0 = (LDICardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x2. It forces the label to rebind even while textUiModel is
                // null.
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
        // Only id 25 is accepted here. TextItemBinding maps the same kind of setter to id 50, so
        // the id used must match the layout being bound.
        if (25 == variableId) {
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
        // Property listeners are told about id 25 before the rebind is requested.
        notifyPropertyChanged(25);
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

        // Mask 0x3 covers both bits, so flags of 0x1 from the setter or 0x2 from invalidateAll
        // each pass. A null model is still handed to bindText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextUiModel.TextUiModelBindingAdapters.bindText(this.labelText, textUiModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
