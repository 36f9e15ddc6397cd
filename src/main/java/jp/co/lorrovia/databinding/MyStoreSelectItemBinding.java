/*
 * Binds a StoreNameUiModel to a store selection row. setSelection stores the model and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * reads the model once and applies the values. A single value, getVisible, drives the visibility
 * of both the button and the group, and the two icon resources go through setSrcCompat into image
 * and thumbnail. The store name and its TextColorUiModel are both applied to caption.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class MyStoreSelectItemBinding extends MyStoreSelectBinding2 {

    /**
     * btnDetail and labelDetail are found by id into slots 6 and 7. Slot 6 becomes the card view
     * passed first to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap =  new SparseIntArray();
        viewIdMap.put(R.id.btnDetail, 6);
        viewIdMap.put(R.id.labelDetail, 7);
    }

    public MyStoreSelectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, so the highest id-mapped index, 7, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private MyStoreSelectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[6]
                , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[3]
                , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[4]
                , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[1]
                );
        this.button.setTag(null);
        this.group.setTag(null);
        this.image.setTag(null);
        this.thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x2, so the first pass runs the reads even with no
        // selection set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectionTextStyle = 0;
        java.lang.String selectionStoreName = null;
        int selectionTextSize = 0;
        int selectionStoreId = 0;
        jp.co.lorrovia.presentation.view.TextColorUiModel selectionStoreNameColor = null;
        jp.co.lorrovia.presentation.scenes.mystore.select.StoreNameUiModel selection = mSelection;

        // The local names differ from the getters they hold: selectionTextStyle holds ffIconRes,
        // selectionTextSize holds alcoholIconRes and selectionStoreId holds visible. The block
        // below uses them under these local names.
        if ((dirtyFlags & 0x3L) != 0) {



                if (selection != null) {
                    // read selection.ffIconRes
                    selectionTextStyle = selection.getFfIconRes();
                    // read selection.storeName
                    selectionStoreName = selection.getStoreName();
                    // read selection.alcoholIconRes
                    selectionTextSize = selection.getAlcoholIconRes();
                    // read selection.visible
                    selectionStoreId = selection.getVisible();
                    // read selection.textColor
                    selectionStoreNameColor = selection.getTextColor();
                }
        }
        // With a null selection, both visibility calls get 0, both icon adapters receive 0, and
        // caption gets null text and a null color model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setVisibility(selectionStoreId);
            this.group.setVisibility(selectionStoreId);
            app.ui.binding.BindingAdapters.setSrcCompat(this.image, selectionTextSize);
            app.ui.binding.BindingAdapters.setSrcCompat(this.thumbnail, selectionTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, selectionStoreName);
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.caption, selectionStoreNameColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 52 is the id for selection. Other ids return false.
            if (52 == variableId) {
                setSelection((jp.co.lorrovia.presentation.scenes.mystore.select.StoreNameUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setSelection(@Nullable jp.co.lorrovia.presentation.scenes.mystore.select.StoreNameUiModel Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
