/*
 * Connects a barcode scan screen layout to a CrewBarcodeScanViewModel and shows the English and
 * Japanese names from the view model's UI-state LiveData in the primary and secondary text views.
 * The constructor finds the views and requests a full rebind. After that, setViewModel and
 * LiveData change callbacks set bits in mDirtyFlags. executeBindings reads and clears those bits
 * under the instance lock, then pushes the values to the views. The LiveData is registered again
 * on each rebind, so when the view model is replaced, observation moves to the new view model's
 * LiveData.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.journeyapps.barcodescanner.CustomDecoratedBarcodeView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanUiModel;
import jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CrewBarcodeScanBinding2 extends CrewBarcodeScanBinding  {

    /**
     * Maps layout view ids to slots 3 to 7 of the bindings array; slots 0 to 2 hold the root and
     * the two bound text views, which are found by tag instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingBarcodeScanner, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.labelMessage, 5);
        sViewsWithIds.put(R.id.dummyBarcodeScanArea, 6);
        sViewsWithIds.put(R.id.label_id, 7);
    }
    /**
     * Bit set of pending work: 0x1 means the LiveData value changed, 0x2 means the view model was
     * replaced, 0x4 means a full rebind. It starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x4. Every access is inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public CrewBarcodeScanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 8-slot array with the root and the layout's views; the casts in the private
        // constructor depend on this slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CrewBarcodeScanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (toolbar), 2 (primary text), 1 (secondary text) and 3 (scanner) go to the parent;
        // the other slots are only read into locals.
        super(bindingComponent, root, (Toolbar) bindings[4], (LDITextView) bindings[2], (LDITextView) bindings[1], (CustomDecoratedBarcodeView) bindings[3]);
        final LDITextView dummyBarcodeScanArea = (LDITextView) bindings[6];
        final LDITextView labelId = (LDITextView) bindings[7];
        final LDITextView labelMessage = (LDITextView) bindings[5];
        final Toolbar toolbar = (Toolbar) bindings[4];
        final LDITextView primaryTextView = (LDITextView) bindings[2];
        final LDITextView secondaryTextView = (LDITextView) bindings[1];
        final CustomDecoratedBarcodeView barcodeScanner = (CustomDecoratedBarcodeView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        CrewBarcodeScanBinding2.this.primaryText.setTag(null);
        CrewBarcodeScanBinding2.this.secondaryText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the name texts are filled without waiting for a view model
        // change.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which falls inside the 0x7 mask that
                // executeBindings tests, so every value is read again.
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
        // 54 is the view model's variable id; any other id is ignored and reported as not set.
        if (54 == variableId) {
            setViewModel((CrewBarcodeScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CrewBarcodeScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced; its uiStateLiveData is looked up and registered on
            // the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiStateLiveData registered in executeBindings; no other
                // local id is observed.
                return onChangeViewModelUiStateLiveData((LiveData<CrewBarcodeScanUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiStateLiveData(LiveData<CrewBarcodeScanUiModel> ViewModelUiStateLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // binding sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<CrewBarcodeScanUiModel> viewModelUiStateLiveData = null;
        CrewBarcodeScanUiModel viewModelUiStateLiveGetValue = null;
        String crewBarcodeScanViewUiModelNameEng = null;
        String viewModelUiStateLiveGetValueNameJpn = null;
        CrewBarcodeScanViewModel viewModel = mViewModel;

        // Any of the three bits leads to a full re-read; for example, setViewModel alone leaves
        // 0x2, and 0x2 & 0x7 = 0x2, so both names are read and written again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiStateLiveData
                    viewModelUiStateLiveData = viewModel.getUiStateLiveData();
                }
            // Registers the LiveData under local field 0 in place of any earlier one; with a null
            // view model this passes null, which drops the old observer.
            updateLiveDataRegistration(0, viewModelUiStateLiveData);


            if (viewModelUiStateLiveData != null) {
                // read viewModel.uiStateLiveData.getValue()
                viewModelUiStateLiveGetValue = viewModelUiStateLiveData.getValue();
            }


            // If the view model, its LiveData or its current value is null, both names stay null
            // and null is what the text views receive.
            if (viewModelUiStateLiveGetValue != null) {
                // read viewModel.uiStateLiveData.getValue().nameEng
                crewBarcodeScanViewUiModelNameEng = viewModelUiStateLiveGetValue.getNameEng();
                // read viewModel.uiStateLiveData.getValue().nameJpn
                viewModelUiStateLiveGetValueNameJpn = viewModelUiStateLiveGetValue.getNameJpn();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, crewBarcodeScanViewUiModelNameEng);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelUiStateLiveGetValueNameJpn);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.getUiStateLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
