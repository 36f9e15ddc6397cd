/*
 * Fills two text views from a model that supplies a title string resource id and a message string
 * resource id. setProductDetail stores the model, raises flag 0x1 and asks for a rebind;
 * invalidateAll raises 0x2. executeBindings snapshots and clears the flags under a lock. Then, if
 * either bit is set and the model is non-null, it reads both ids and sets them as text. No view
 * ids are mapped, so the three-slot array holds the root in slot 0 and the labels in slots 1 and
 * 2.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductDetailBinding2 extends ProductDetailBinding  {

    public ProductDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[2]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[1]
            );
        this.firstLabel.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.secondLabel.setTag(null);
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
        return mDirtyFlags != 0;
    }
}
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null object of another type makes the cast throw ClassCastException.
        if (52 == variableId) {
            setProductDetail((jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProductDetail(@Nullable jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogTextModel ProductDetail) {
        this.mProductDetail = ProductDetail;
        synchronized(this) {
            // Or-ing keeps any invalidate-all bit already pending, so one later pass handles both.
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // raises a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogTextModel productDetail = mProductDetail;
        int productDetailTitleResId = 0;
        int productDetailMessageResId = 0;

        // 0x3 covers a new model or invalidate-all. With a null model both ids stay 0 and
        // setText is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (productDetail != null) {
                    // read productDetail.titleResId
                    productDetailTitleResId = productDetail.getTitleResId();
                    // read productDetail.messageResId
                    productDetailMessageResId = productDetail.getMessageResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0 && productDetail != null) {
            // The message id goes to firstLabel and the title id goes to secondLabel.
            this.firstLabel.setText(productDetailMessageResId);
            this.secondLabel.setText(productDetailTitleResId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productDetail
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
