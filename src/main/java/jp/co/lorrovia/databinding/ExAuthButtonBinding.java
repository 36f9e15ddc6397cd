/*
 * Concrete binding that enables or disables a submit button from a register-form footer model. The
 * public constructor maps three view slots, gives the button to the parent class and marks
 * everything dirty. setViewModel, or setVariable with id 54, stores the model and raises a flag.
 * executeBindings then reads isEnableSubmitButton and applies it, sharing mDirtyFlags with the
 * setters under synchronized(this).
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public class ExAuthButtonBinding extends ExAuthBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelRegisterCaption, 2);
    }

    public ExAuthButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first and fills an array of three slots, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings: 0 = root layout, 1 = submit button, 2 = register caption
    private ExAuthButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDIButtonFilled) bindings[1]);
        LinearLayout labelRegisterCaption = (LinearLayout) bindings[2];
        // Clears the tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. This narrows the flags to 0x2, which
        // still meets the 0x3 mask, so the first pass binds.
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
        // 54 is the variable id of the bound view model
        if (54 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setViewModel((jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormFooterUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormFooterUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            // Snapshot and clear under the lock, so a setViewModel arriving during this pass sets
            // its bit again and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEnableSubmitButton = false;
        jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormFooterUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the button ends up disabled, since the default stays false.
                if (viewModel != null) {
                    // read viewModel.isEnableSubmitButton
                    viewModelIsEnableSubmitButton = viewModel.isEnableSubmitButton();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setEnabled(viewModelIsEnableSubmitButton);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
