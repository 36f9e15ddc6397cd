/*
 * Passes the item into an included child binding and binds the item's notice text itself. The
 * child is field 0: its change notification raises bit 0x1. setItem raises 0x2, and invalidateAll
 * raises 0x4. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the child.
 * executeBindings ends by running the child's pending bindings, so parent and child update in the
 * same pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;

/**
 * Binds a VelraLixCartConfirmationPaymentMethodUiModel to the notice text and hands the same model to the included
 * payment-method layout.
 */
public class PaymentConfirmationBinding extends CartConfirmationBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at slot 0 holds one include whose binding goes into slot 2. The
        // constructor casts that slot to CartConfirmationItemBinding. The size 4 matches the array
        // size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_payment_method_type"},
            new int[] {2},
            new int[] {R.layout.include_payment_method_type});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelPayment, 3);
    }

    public PaymentConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CartConfirmationItemBinding) bindings[2]
            , (FallbackLineSpacingNoneTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the child's container, so the child's rebinds run from this binding's
        // passes.
        setContainedBinding(this.includedLayout);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The child is invalidated as well, so a single full invalidate refreshes both
                // layouts.
                mDirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child has some, even if this binding's own bits are
        // zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 is the same id that setItem passes to notifyPropertyChanged.
        if (52 == variableId) {
            setItem((VelraLixCartConfirmationPaymentMethodUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable VelraLixCartConfirmationPaymentMethodUiModel item) {
        this.mItem = item;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new item reassigns both the child model and the
            // notice text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so its lifecycle-aware bindings follow the parent's
        // lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included layout, as the flag mapping shows. Any other id
                // returns false, so no rebind is requested.
                return onChangeIncludedLayout((CartConfirmationItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(CartConfirmationItemBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // 0x1 lies outside the 0x6 mask. A child change alone does not reassign
                        // the model or the text, but the pass that follows still runs
                        // executeBindingsOn for the child.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the framework to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VelraLixCartConfirmationPaymentMethodUiModel item = mItem;
        TextUiModel itemPaymentMethodNotice = null;

        // The mask covers the item bit and the full-invalidate bit, but not the child bit 0x1.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    itemPaymentMethodNotice = item.getPaymentMethodNotice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item is passed to the child as null, and the notice text is bound with null.
            this.includedLayout.setViewModel(item);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.messageText, itemPaymentMethodNotice);
        }
        // Sits outside the mask check, so it runs on every pass. It comes after setViewModel, so
        // the child binds the new item in the same pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
