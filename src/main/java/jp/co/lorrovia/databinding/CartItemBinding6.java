/*
 * Binds a cart UI model to one text view, setting both its text and its visibility. The setter
 * stores the model, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2. executeBindings
 * reads the model once per pass and applies both values when either bit is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartNonPointCardUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CartItemBinding6 extends VelraLixCartBinding {

    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind; -1 keeps hasPendingBindings
     * true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public CartItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the root (0) and the text view (1); no views are looked up by id alone,
        // so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private CartItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDITextView) bindings[1]
            );
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 52 is accepted; any other id returns false.
        if (52 == variableId) {
            setCartUiModel((VelraLixCartNonPointCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCartUiModel(@Nullable VelraLixCartNonPointCardUiModel CartUiModel) {
        this.mCartUiModel = CartUiModel;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit, so the next pass sees 0x3 and still binds.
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
        VelraLixCartNonPointCardUiModel cartUiModel = mCartUiModel;
        // These defaults apply when the model is null: visibility 0 equals View.VISIBLE and the
        // text is null, so a cleared model leaves the view shown with whatever bindText does for
        // null.
        int cartUiModelVisibility = 0;
        TextUiModel cartUiModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The text comes from getTotalBonusPoint, not a plain text getter, and visibility
                // from getVisibility; both are read in one pass so they stay consistent.
                if (cartUiModel != null) {
                    // read cartUiModel.visibility
                    cartUiModelVisibility = cartUiModel.getVisibility();
                    // read cartUiModel.text
                    cartUiModelText = cartUiModel.getTotalBonusPoint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, cartUiModelText);
                // Text is set before visibility, so the view never becomes visible with stale text
                // from an earlier model.
                this.textView.setVisibility(cartUiModelVisibility);
        }
    }
}
