/*
 * Binds a store check-in screen to a view model and a Boolean. The store in the view model's
 * selectedStore LiveData fills three text views, and the Boolean shows or hides a progress bar.
 * Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock and updates only the views
 * whose bits are set. The LiveData is registered in local slot 0, so its changes come back through
 * onFieldChange as bit 0x1, and a null anywhere along the viewModel, LiveData, value chain leaves
 * all three texts null.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class BelveTixCheckInStoreBindingImpl extends BelveTixCheckInStoreBinding  {

    /**
     * Lists the mapped views that no expression updates; slots 0 to 4 are absent because they hold
     * the root and the four bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.btnGetStamp, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.imgStoreLogo, 9);
    }

    public BelveTixCheckInStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed so the highest mapped slot, 9 for imgStoreLogo, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BelveTixCheckInStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[9]
            , (com.google.android.gms.maps.MapView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Each bound view's tag is cleared before setRootTag records this binding on the root
        // view.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only ids 54 and 19 are handled; any other id leaves both fields unchanged and returns
        // false, so the caller can tell the value was not applied.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel) variable);
        }
        else if (19 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which lies inside the 0xb mask, so the next pass reads selectedStore from the
     * new view model and moves the slot 0 observer onto its LiveData.
     */
    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x4 belongs only to the 0xc mask, so a visibility change refreshes the progress bar
     * without touching the store texts.
     */
    @Override
    public final void setIsVisible(@Nullable java.lang.Boolean isVisible) {
        this.mIsVisible = isVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedStore((androidx.lifecycle.LiveData<app.location.ShopInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's value, sets bit 0x1 and returns true; any other
     * fieldId returns false and marks nothing.
     */
    private boolean onChangeViewModelSelectedStore(androidx.lifecycle.LiveData<app.location.ShopInfo> ViewModelSelectedStore, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedStoreName = null;
        java.lang.String viewModelSelectedStoreAddress = null;
        jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel viewModel = mViewModel;
        int isVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<app.location.ShopInfo> viewModelSelectedStore = null;
        java.lang.Boolean isVisible = mIsVisible;
        app.location.ShopInfo viewModelSelectedStoreGetValue = null;
        java.lang.String viewModelSelectedStoreStoreId = null;
        boolean safeUnboxIsVisible = false;

        // 0xb joins 0x1, 0x2 and 0x8: a new LiveData value, a new view model, or invalidateAll.
        // For example, after only setViewModel the flags are 0x2; 0x2 & 0xb = 0x2, so this block
        // runs, while 0x2 & 0xc = 0 skips the visibility block.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedStore
                    viewModelSelectedStore = viewModel.getSelectedStore();
                }
                // Called even when viewModelSelectedStore is null, so a null view model or
                // LiveData drops the previous observer in slot 0.
                updateLiveDataRegistration(0, viewModelSelectedStore);

                if (viewModelSelectedStore != null) {
                    // read viewModel.selectedStore.getValue()
                    viewModelSelectedStoreGetValue = viewModelSelectedStore.getValue();
                }

                if (viewModelSelectedStoreGetValue != null) {
                    // read viewModel.selectedStore.getValue().getName()
                    viewModelSelectedStoreName = viewModelSelectedStoreGetValue.getName();
                    // read viewModel.selectedStore.getValue().getStoreId()
                    viewModelSelectedStoreStoreId = viewModelSelectedStoreGetValue.getStoreId();
                    // read viewModel.selectedStore.getValue().getAddress()
                    viewModelSelectedStoreAddress = viewModelSelectedStoreGetValue.getAddress();
                }
        }
        // 0xc covers setIsVisible (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisible)
                safeUnboxIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if ((dirtyFlags & 0xcL) != 0) {
                if (safeUnboxIsVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // safeUnbox maps a null isVisible to false, so a null value ends as INVISIBLE;
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                isVisibleViewVISIBLEViewINVISIBLE = safeUnboxIsVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setVisibility(isVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The address goes to titleText, the store id to subtitleText and the name to
            // infoText; each one receives null when the LiveData holds no store.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSelectedStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSelectedStoreStoreId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelSelectedStoreName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSelectedStore()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): isVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): isVisible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): isVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
