/*
 * Each call to setStockItem stores the model and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the instance lock and writes the model's values into the five views.
 * The constructor maps six slots without an id table, clears each view's tag and invalidates, so a
 * first pass runs before any model is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a VelraLixStockDateTimeUiModel to one stock row: divider, image, separator and two text views. Bit 0x1
 * marks a new model and bit 0x2 a full invalidation.
 */
public class StockInfoBinding extends StockItemBinding {

    public StockInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, and slots 1 to 5 are the tagged separator, two texts, image
        // and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private StockInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIDivider) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            );
        this.divider.setTag(null);
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.separator.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the all-ones start value, with 0x2.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false for every change, so only setStockItem and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id of the bound model variable
        if (52 == variableId) {
            setStockItem((jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockDateTimeUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStockItem(@Nullable jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockDateTimeUiModel StockItem) {
        // The model is stored before the bit is raised under the lock, so the pass that takes bit
        // 0x1 reads this model.
        this.mStockItem = StockItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting the bits together keeps a set made during the pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockDateTimeUiModel stockItem = mStockItem;
        int stockItemSpaceTopVisibility = 0;
        int stockItemDividerBottomVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel stockItemTimeRange = null;
        jp.co.lorrovia.presentation.view.HideableTextUiModel stockItemDate = null;
        int stockItemStockImgResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both visibilities at 0 (View.VISIBLE), the two text models null
            // and the image resource id 0.
            if (stockItem != null) {
                // read stockItem.spaceTopVisibility
                stockItemSpaceTopVisibility = stockItem.getSpaceTopVisibility();
                // read stockItem.dividerBottomVisibility
                stockItemDividerBottomVisibility = stockItem.getDividerBottomVisibility();
                // read stockItem.timeRange
                stockItemTimeRange = stockItem.getTimeRange();
                // read stockItem.date
                stockItemDate = stockItem.getDate();
                // read stockItem.stockImgResId
                stockItemStockImgResId = stockItem.getStockImgResId();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(stockItemDividerBottomVisibility);
            // The image is set from the resource id through a binding adapter, which receives 0
            // when no item is set.
            app.ui.binding.BindingAdapters.setSrcCompat(this.image, stockItemStockImgResId);
            // The separator follows spaceTopVisibility, and the divider follows
            // dividerBottomVisibility.
            this.separator.setVisibility(stockItemSpaceTopVisibility);
            // The title takes the date through the HideableTextUiModel adapter, and the subtitle
            // takes the time range through the TextUiModel adapter.
            jp.co.lorrovia.presentation.view.HideableTextUiModel.TextBindingAdapters.bindText(this.titleText, stockItemDate);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.subtitleText, stockItemTimeRange);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
