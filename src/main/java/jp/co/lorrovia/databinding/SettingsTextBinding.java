/*
 * Concrete binding that shows a settings section header's title and visibility in a value label.
 * The public constructor maps two view slots, passes the label to the parent class and marks
 * everything dirty. setViewModel, or setVariable with id 22, stores the header and sets a flag.
 * executeBindings then pushes the title and visibility to the label, with mDirtyFlags carrying
 * pending work between them under synchronized(this).
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class SettingsTextBinding extends SettingsItemBinding {

    public SettingsTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots with no include info and no id map, and slot 1 becomes the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // bindings: 0 = root layout, 1 = value label
    private SettingsTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDITextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueLabel.setTag(null);
        setRootTag(root);
        // The field initializer leaves every flag set. This narrows them to 0x2, which the 0x3
        // mask still catches on the first pass.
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
        // 22 is the variable id of the bound view model
        if (22 == variableId) {
            // Any other type makes this cast throw ClassCastException.
            setViewModel((jp.co.lorrovia.presentation.scenes.settings.SettingsFragment.SectionHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.settings.SettingsFragment.SectionHeader viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Read and zero under the lock, so a concurrent setViewModel re-marks its flag for the
            // next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.settings.SettingsFragment.SectionHeader viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null header the label gets null text and visibility 0, which is
                // View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, viewModelTitle);
            this.valueLabel.setVisibility(viewModelVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
