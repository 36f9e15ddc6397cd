/*
 * Fills a payment-method row from a view model: the logo's visibility and the method's name text.
 * setViewModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears both bits under the lock, reads the two properties once, and writes them to
 * logoImage and messageText. The divider listed in sViewsWithIds has an id but no expression, so
 * it is only collected into the binding array.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class ConfirmationPaymentMethodBinding extends CartConfirmationItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four slots in all: 0 the root, 1 the logo, 2 the message text, 3 this divider.
        sViewsWithIds.put(R.id.dividerPaymentMethod, 3);
    }

    public ConfirmationPaymentMethodBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ConfirmationPaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root
            , bindingComponent
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            );
        // Tags used to find views during mapping are cleared once mapBindings has collected them.
        this.logoImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing narrows the all-ones initial value to the single
                // refresh bit.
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
            // Id 54 selects the view model here. Any other id returns false.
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
            // Bit 0x1 marks a new model; the rebind is only requested here, and views change in
            // the later executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks a bit here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLogoVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelPaymentMethodName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a concurrent setter mark a bit for the
            // following pass instead of losing it.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: visibility 0, which equals
                // View.VISIBLE, and a null name, so the logo is shown and bindText receives null.
                if (viewModel != null) {
                    // read viewModel.logoVisibility
                    viewModelLogoVisibility = viewModel.getLogoVisibility();
                    // read viewModel.paymentMethodName
                    viewModelPaymentMethodName = viewModel.getPaymentMethodName();
                }
        }
        // Both bits share one mask, so a new model and a full refresh write the same two views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.logoImage.setVisibility(viewModelLogoVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.messageText, viewModelPaymentMethodName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
