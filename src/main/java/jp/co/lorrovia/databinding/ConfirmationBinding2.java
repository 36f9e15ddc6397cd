/*
 * Binds a layout whose only bound part is an included payment-method row, and forwards one view
 * model into that nested binding. mapBindings fills a two-slot array: slot 0 is the
 * ConstraintLayout root and slot 1 is the nested CartConfirmationItemBinding. State lives in three
 * bits of mDirtyFlags: 0x1 when the nested binding reports a change, 0x2 when setViewModel runs,
 * and 0x4 for a full refresh. Setters and invalidateAll mark bits and schedule a rebind.
 * executeBindings later takes those bits, hands the view model down and then runs the nested
 * binding's own pass.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class ConfirmationBinding2 extends CartConfirmationBinding3 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // setIncludes at index 0 records that the include_payment_method_type layout inside the
        // root view is collected into slot 1 of the two-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_payment_method_type"},
            new int[] {1},
            new int[] { R.layout.include_payment_method_type});
    }

    public ConfirmationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ConfirmationBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.databinding.CartConfirmationItemBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the nested binding as local field 0, which routes its change notifications to
        // case 0 of onFieldChange.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4 and cascades to the nested binding, so the
        // first pass pushes whatever view model is present.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full refresh also rewrites its views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if any bit is set here or if the nested binding still has its
        // own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((jp.co.lorrovia.databinding.CartConfirmationItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(jp.co.lorrovia.databinding.CartConfirmationItemBinding IncludedLayout, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the nested binding observing with the same lifecycle as this
        // one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel viewModel = mViewModel;

        // Mask 0x6 covers a new view model (0x2) and a full refresh (0x4), while a change from the
        // nested binding alone (0x1) skips the hand-off. Example: construction leaves 0x4,
        // setViewModel adds 0x2, so the pass sees 0x6 and pushes the model down.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedLayout.setViewModel(viewModel);
        }
        // The nested binding's pending work runs in this same pass even when no bit here was set.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
