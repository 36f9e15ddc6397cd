/*
 * Binds a product row to a VelraLixReservedProductUiModel. Count and price arrive as TextUiModel
 * values and go through their adapter, the product name is a plain String, and the refund tag's
 * visibility comes from the model. setRectangleViewModel stores the model and raises bit 0x1. When
 * bit 0x1 or the full-rebind bit 0x2 is set, executeBindings reads the four values and writes
 * them.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductPriceTaxBinding extends RectangleCardBinding{

    /**
     * Three views with ids only take slots 5 to 7. imgThumbnail (6) is passed to the parent; the
     * others are mapped without being passed on.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgThumbnail, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelPriceTax, 7);
    }

    public ProductPriceTaxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Slot 2 must be a FallbackLineSpacingNoneTextView for the cast to succeed; it later receives
     * the product name.
     */
    private ProductPriceTaxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[6]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.rectangleTag.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 52 is handled, and the cast requires a VelraLixReservedProductUiModel or null.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setRectangleViewModel((jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRectangleViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductUiModel RectangleViewModel) {
        this.mRectangleViewModel = RectangleViewModel;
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a concurrent setter's bit survives
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductUiModel rectangleViewModel = mRectangleViewModel;
        jp.co.lorrovia.presentation.view.TextUiModel rectangleViewModelCount = null;
        jp.co.lorrovia.presentation.view.TextUiModel rectangleViewModelPrice = null;
        int rectangleViewModelRefundTagVisibility = 0;
        java.lang.String rectangleViewModelProductName = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves count, price and name null and the refund tag's visibility
                // at 0 (View.VISIBLE).
                if (rectangleViewModel != null) {
                    // read rectangleViewModel.count
                    rectangleViewModelCount = rectangleViewModel.getCount();
                    // read rectangleViewModel.refundTagVisibility
                    rectangleViewModelRefundTagVisibility = rectangleViewModel.getRefundTagVisibility();
                    // read rectangleViewModel.price
                    rectangleViewModelPrice = rectangleViewModel.getPrice();
                    // read rectangleViewModel.productName
                    rectangleViewModelProductName = rectangleViewModel.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rectangleTag.setVisibility(rectangleViewModelRefundTagVisibility);
            // titleView shows the count, not the product name; the name goes to descriptionView.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.titleView, rectangleViewModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, rectangleViewModelProductName);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.priceView, rectangleViewModelPrice);
        }
    }
    // bits: 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
