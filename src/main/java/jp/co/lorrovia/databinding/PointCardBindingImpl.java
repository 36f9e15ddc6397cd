/*
 * Binds a point-card layout to two plain inputs: an expanded flag and a SwitchPointCardUiModel.
 * Each setter stores its value, sets a dirty bit, notifies and requests a rebind. executeBindings
 * turns expanded into VISIBLE or GONE for checkBox and stateText. It turns the view model's two
 * boolean fields into VISIBLE or INVISIBLE for priceText and pointText. Neither input is LiveData,
 * so onFieldChange has nothing to observe, and changes inside the view model reach the screen only
 * when setViewModel is called again.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.presentation.scenes.home.SwitchPointCardUiModel;

public class PointCardBindingImpl extends HomeCheckableItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 12 belong to views found by id; slots 1 to 4 are bound views located by their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelChangedIdHeader, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtOldPointCardId, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtNewPointCardId, 7);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtSpace, 8);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelCurrentPointCard, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelMessage1, 10);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.barrier, 11);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelMessage2, 12);
    }

    public PointCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 through 12, the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PointCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDICheckBox) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[9]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[10]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[6]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[8]
            );
        // Only the four bound views and the root ScrollView had tags to clear; the id-mapped views
        // are left alone.
        this.checkBox.setTag(null);
        this.priceText.setTag(null);
        this.pointText.setTag(null);
        this.stateText.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it appears in both masks: 0x4 & 0x5 and 0x4 &
                // 0x6 are nonzero, so both expanded and the view model are applied.
                mDirtyFlags = 0x4L;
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
        // These ids match the notifyPropertyChanged calls below: 21 is expanded and 54 is
        // viewModel. Any other id returns false.
        if (21 == variableId) {
            // The cast unboxes the value, so passing null for id 21 throws NullPointerException
            // before any state changes.
            setExpanded((boolean) variable);
        }
        else if (54 == variableId) {
            setViewModel((SwitchPointCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setExpanded(boolean Expanded) {
        // The field is set before the flag, so the rebind reads the new value; bit 0x1 triggers
        // only the expanded branch.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable SwitchPointCardUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers only the view-model branch, leaving checkBox and stateText
            // untouched.
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock so setter calls made during this pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        int expandedViewVISIBLEViewGONE = 0;
        SwitchPointCardUiModel viewModel = mViewModel;
        boolean viewModelLabelConfirmPontaVisible = false;
        boolean viewModelLabelConfirmDocomoVisible = false;
        int viewModelLabelConfirmPontaVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelLabelConfirmDocomoVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x5 means expanded changed (bit 0) or everything was invalidated (bit 2).
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: with expanded false, both views become GONE and take no layout space;
                // the view-model fields below use INVISIBLE instead, which keeps the space.
                expandedViewVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model, both booleans stay false, so priceText and pointText
                // become INVISIBLE but still hold their space.
                if (viewModel != null) {
                    viewModelLabelConfirmPontaVisible = viewModel.labelConfirmPontaVisible;
                    viewModelLabelConfirmDocomoVisible = viewModel.labelConfirmDocomoVisible;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLabelConfirmPontaVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLabelConfirmDocomoVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                viewModelLabelConfirmPontaVisibleViewVISIBLEViewINVISIBLE = ((viewModelLabelConfirmPontaVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                viewModelLabelConfirmDocomoVisibleViewVISIBLEViewINVISIBLE = ((viewModelLabelConfirmDocomoVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: after setExpanded alone, dirty = 0x1, so 0x1 & 0x6 = 0 and priceText and
        // pointText keep their current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkBox.setVisibility(expandedViewVISIBLEViewGONE);
            this.stateText.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // priceText takes the second boolean read from the view model and pointText takes the
            // first, so the pairing differs from the order in which they were read.
            this.priceText.setVisibility(viewModelLabelConfirmDocomoVisibleViewVISIBLEViewINVISIBLE);
            this.pointText.setVisibility(viewModelLabelConfirmPontaVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag: bit 0 expanded, bit 1 viewModel, bit 2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
