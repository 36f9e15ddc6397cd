/*
 * Keeps the barcode screen's views in step with the view model's isLoading flag. The constructor
 * maps the inflated tree into a 21-slot array, hands typed views to the parent, wires two copies
 * of the qr_error include as child bindings and marks everything dirty. Setting the model, or a
 * change to its isLoading field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes the flags once, derives visibility and focus from isLoading and runs the child
 * bindings. Every access to mDirtyFlags is made under synchronized(this).
 */
package jp.bravovel.calbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.bravovel.calbeza.BR;
import jp.bravovel.calbeza.R;

public class FragmentBarcodeBindingImpl extends FragmentBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) and slot 1 (payCodeArea) each include
        // jp_bravovel_calbeza_include_qr_error; their child bindings land in slots 7 and 8 and are
        // read back as mboundView01 and mboundView1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"jp_bravovel_calbeza_include_qr_error"},
            new int[] {7},
            new int[] {R.layout.jp_bravovel_calbeza_include_qr_error});
        sIncludes.setIncludes(1, 
            new String[] {"jp_bravovel_calbeza_include_qr_error"},
            new int[] {8},
            new int[] {R.layout.jp_bravovel_calbeza_include_qr_error});
        // Views that are only reached by id get slots 9 to 20; slots 1 to 6 are found through
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.websocketStatusArea, 9);
        sViewsWithIds.put(R.id.websocketStatus, 10);
        sViewsWithIds.put(R.id.websocketOption, 11);
        sViewsWithIds.put(R.id.websocketRetryCount, 12);
        sViewsWithIds.put(R.id.SantarouDebugToggle, 13);
        sViewsWithIds.put(R.id.codeArea, 14);
        sViewsWithIds.put(R.id.codeHeader, 15);
        sViewsWithIds.put(R.id.barCodeView, 16);
        sViewsWithIds.put(R.id.barCodeNumberView, 17);
        sViewsWithIds.put(R.id.qrcodeLayout, 18);
        sViewsWithIds.put(R.id.qrCodeView, 19);
        sViewsWithIds.put(R.id.calbeza_logo_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final jp.bravovel.calbeza.databinding.JpBravovelCalbezaIncludeQrErrorBinding mboundView01;
    @Nullable
    private final jp.bravovel.calbeza.databinding.JpBravovelCalbezaIncludeQrErrorBinding mboundView1;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public FragmentBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of length 21 whose index is the slot number
        // assigned in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, used for isLoading; each cast
        // depends on the slot order set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        // The binding tags used to find these views during mapBindings are cleared once the views
        // are held in fields.
        this.codeView.setTag(null);
        this.mboundView01 = (jp.bravovel.calbeza.databinding.JpBravovelCalbezaIncludeQrErrorBinding) bindings[7];
        // Registering the include as contained makes the child's rebind requests go through this
        // binding instead of running on their own.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.bravovel.calbeza.databinding.JpBravovelCalbezaIncludeQrErrorBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.payCodeArea.setTag(null);
        this.qrDummyUpdate.setTag(null);
        this.qrUpdate.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later;
        // invalidateAll then forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and falls inside the 0x7 mask in executeBindings,
                // so every expression is recomputed; assigning rather than ORing replaces the
                // all-ones value the field starts with.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock, and the children are asked
            // afterwards, so pending work anywhere in the tree is reported.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.barcodeViewModel is accepted and any other id returns false; a null value is
        // still stored, and the next pass then shows the not-loading state.
        boolean variableSet = true;
        if (BR.barcodeViewModel == variableId) {
            setBarcodeViewModel((jp.bravovel.calbeza.ui.home.BarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBarcodeViewModel(@Nullable jp.bravovel.calbeza.ui.home.BarcodeViewModel BarcodeViewModel) {
        this.mBarcodeViewModel = BarcodeViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as replaced, so the next pass reads isLoading from the
            // new object and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.barcodeViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading ObservableField registered in executeBindings; there is
        // no other slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBarcodeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarcodeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> BarcodeViewModelIsLoading, int fieldId) {
        // ObservableField reports value changes with BR._all, so only that id sets bit 0x1 and
        // returns true, which leads ViewDataBinding to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change reported while the
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean barcodeViewModelIsLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet = false;
        boolean barcodeViewModelIsLoadingGetInverse = false;
        int barcodeViewModelIsLoadingGetViewGONEViewVISIBLE = 0;
        int barcodeViewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> barcodeViewModelIsLoading = null;
        jp.bravovel.calbeza.ui.home.BarcodeViewModel barcodeViewModel = mBarcodeViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (barcodeViewModel != null) {
                    // read barcodeViewModel.isLoading
                    barcodeViewModelIsLoading = barcodeViewModel.isLoading();
                }
                // Called even with null, so a previously observed ObservableField is unregistered
                // when the model is cleared or returns no isLoading.
                updateRegistration(0, barcodeViewModelIsLoading);

                // A null model, null field or null value all become false through safeUnbox below,
                // which gives the not-loading state.
                if (barcodeViewModelIsLoading != null) {
                    // read barcodeViewModel.isLoading.get()
                    barcodeViewModelIsLoadingGet = barcodeViewModelIsLoading.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(barcodeViewModel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(barcodeViewModelIsLoadingGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(barcodeViewModel.isLoading.get()) ? View.GONE : View.VISIBLE
                barcodeViewModelIsLoadingGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(barcodeViewModel.isLoading.get())
                barcodeViewModelIsLoadingGetInverse = !androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet;
                // read androidx.databinding.ViewDataBinding.safeUnbox(barcodeViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                barcodeViewModelIsLoadingGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isLoading true makes codeView not focusable, mboundView6 and qrUpdate GONE and
        // qrDummyUpdate VISIBLE; false does the reverse, so exactly one of qrUpdate and
        // qrDummyUpdate is visible at a time.
        if ((dirtyFlags & 0x7L) != 0) {

            this.codeView.setFocusable(barcodeViewModelIsLoadingGetInverse);
            // mboundView5 receives the unboxed flag itself rather than a View constant;
            // ViewExtensionKt.visible decides how that flag becomes visibility.
            jp.bravovel.calbeza.util.extension.ViewExtensionKt.visible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxBarcodeViewModelIsLoadingGet);
            this.mboundView6.setVisibility(barcodeViewModelIsLoadingGetViewGONEViewVISIBLE);
            this.qrDummyUpdate.setVisibility(barcodeViewModelIsLoadingGetViewVISIBLEViewGONE);
            this.qrUpdate.setVisibility(barcodeViewModelIsLoadingGetViewGONEViewVISIBLE);
        }
        // The included bindings run on every pass, even when none of this binding's bits were set,
        // so their own pending changes are applied here.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
