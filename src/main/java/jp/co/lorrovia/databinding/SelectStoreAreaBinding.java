/*
 * Shows a progress bar while either of two view models reports loading, in a layout with a root
 * ConstraintLayout, a toolbar and a ProgressBar. setPrefectureViewModel and setCityViewModel store
 * their object and mark a dirty bit. executeBindings then registers each view model's loading
 * LiveData, combines the two values and sets the bar's visibility. Changes to either LiveData
 * arrive through onFieldChange, which marks a bit so the next pass recomputes.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectCityViewModel;
import jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureViewModel;

public class SelectStoreAreaBinding extends StoreSearchRegionBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    /**
     * Bits: 0x1 prefecture loading changed, 0x2 city loading changed, 0x4 prefecture view model
     * replaced, 0x8 city view model replaced, 0x10 full rebind. Bits 0x20–0x100 are set only on
     * the local copy in executeBindings, to record which branch was taken.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressBar;
    static {
        VIEW_ID_INDICES.put(R.id.toolbar, 2);
    }

    public SelectStoreAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDICES));
    }
    private SelectStoreAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[2]
            );
        this.rootLayout.setTag(null);
        // The progress bar comes from slot 1, which has no entry in VIEW_ID_INDICES, and is kept
        // in this class's own field.
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (40 == variableId) {
            setPrefectureViewModel((SelectPrefectureViewModel) variable);
        }
        else if (39 == variableId) {
            setCityViewModel((SelectCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPrefectureViewModel(@Nullable SelectPrefectureViewModel PrefectureViewModel) {
        this.prefectureViewModel = PrefectureViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setCityViewModel(@Nullable SelectCityViewModel CityViewModel) {
        this.cityViewModel = CityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrefectureViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCityViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrefectureViewModelLoading(LiveData<Boolean> PrefectureViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the 0x1 bit and returns true; any other id reports no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCityViewModelLoading(LiveData<Boolean> CityViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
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
        SelectPrefectureViewModel prefectureViewModel = this.prefectureViewModel;
        SelectCityViewModel cityViewModel = this.cityViewModel;
        // Every bit this binding keeps in mDirtyFlags falls inside 0x1f, so any pending change
        // recomputes the visibility.
        long bindingDirtyFlags = dirtyFlags & 0x1fL;
        int progressBarVisibility = 0;
        boolean prefectureViewModelLoadingValue;
        if (bindingDirtyFlags != 0) {
                LiveData<Boolean> prefectureViewModelLoading = null;
                if (prefectureViewModel != null) {
                    prefectureViewModelLoading = prefectureViewModel.getLoading();
                }
                // Points registration slot 0 at the current prefecture loading LiveData, or clears
                // it when the view model is null. Later value changes then reach onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, prefectureViewModelLoading);
                // safeUnbox turns a null view model, a null LiveData or a null value into false.
                prefectureViewModelLoadingValue = ViewDataBinding.safeUnbox(prefectureViewModelLoading != null ? prefectureViewModelLoading.getValue() : null);
                if (bindingDirtyFlags != 0) {
                    if (prefectureViewModelLoadingValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        else {
                prefectureViewModelLoadingValue = false;
        }
        boolean loading = true;
        boolean cityViewModelLoadingValue;
        // The city loading value is read, and its slot-1 registration updated, only when
        // prefecture loading is false (0x80). While prefecture loading is true, the city slot
        // keeps its earlier registration.
        if ((dirtyFlags & 0x80L) != 0) {
                LiveData<Boolean> cityViewModelLoading = null;
                if (cityViewModel != null) {
                    cityViewModelLoading = cityViewModel.getLoading();
                }
                updateLiveDataRegistration(1, cityViewModelLoading);
                cityViewModelLoadingValue = ViewDataBinding.safeUnbox(cityViewModelLoading != null ? cityViewModelLoading.getValue() : null);
        }
        else {
                cityViewModelLoadingValue = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x1fL;
        if (visibilityDirtyFlags != 0) {
                // loading is true when prefecture loading is true, and otherwise equals city
                // loading. Example: prefecture false and city true gives true, so
                // progressBarVisibility stays 0 (View.VISIBLE), while both false gives View.GONE.
                if (!prefectureViewModelLoadingValue) {
                    loading = cityViewModelLoadingValue;
                }
                if (visibilityDirtyFlags != 0) {
                    dirtyFlags |= loading ? 0x40L : 0x20L;
                }
                if (!loading) {
                    progressBarVisibility = View.GONE;
                }
        }
        // Applies the visibility on any pending bit, including the full rebind the constructor
        // requests.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
