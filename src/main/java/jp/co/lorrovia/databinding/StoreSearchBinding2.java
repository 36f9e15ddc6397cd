/*
 * Shows a store search screen's display name from a view model's LiveData. setViewModel stores the
 * model and marks bit 0x2, and invalidateAll marks bit 0x4. executeBindings then fetches the
 * LiveData, registers it as observed field 0 and copies its current value into the address text.
 * When that LiveData changes, onFieldChange marks bit 0x1, which schedules another
 * executeBindings. The views at slots 4 to 6 are passed to the parent but receive no values here.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircleAction;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class StoreSearchBinding2 extends StoreSearchBinding {

    /**
     * Ids map to slots 2 to 6. Slots 2 and 3 are collected but not passed on.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        StoreSearchBinding2.viewIds.put(R.id.constraintLayout, 2);
        StoreSearchBinding2.viewIds.put(R.id.labelSearchConditions, 3);
        StoreSearchBinding2.viewIds.put(R.id.btnReset, 4);
        StoreSearchBinding2.viewIds.put(R.id.mapView, 5);
        StoreSearchBinding2.viewIds.put(R.id.btnPresentLocation, 6);
    }

    public StoreSearchBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, StoreSearchBinding2.viewIds));
    }

    private StoreSearchBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view,
            final Object[] bindings) {
        super(bindingComponent, view, (LDIButtonCircleAction) bindings[6], (LDITextView) bindings[4],
                (MapView) bindings[5], (LDITextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addressText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StoreSearchViewModel viewModel = this.mViewModel;
        // Three bits share the mask: 0x1 LiveData changed, 0x2 view model replaced and 0x4 full
        // invalidation. Any one of them re-reads the LiveData and rewrites the text.
        long n = dirtyFlags & 0x7L;
        String value = null;
        if (n != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
                liveData = viewModel.getDisplayName();
            }
            else {
                liveData = null;
            }
            // Registration is redone on each pass with whatever LiveData the current model
            // returns. The observed source therefore follows a replaced view model, and null is
            // passed when there is no model.
            this.updateLiveDataRegistration(0, liveData);
            // A null LiveData or a null current value leaves the text null, which clears the
            // address text.
            if (liveData != null) {
                value = liveData.getValue();
            }
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.addressText, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation uses bit 0x4, the highest of the three bits in the mask.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object o, final int n) {
        // The index is the local field id given to updateLiveDataRegistration, and only field 0
        // exists.
        switch (index) {
            default: {
                return false;
            }
            case 0: {
                // Only a whole-value change (third argument 0) marks bit 0x1 and returns true,
                // which makes the binding rebind. Any nonzero id is ignored.
                if (n != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Variable id 54 routes to setViewModel, and other ids report false.
        if (54 == n) {
            this.setViewModel((StoreSearchViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable final StoreSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is ORed in so that pending LiveData or invalidation bits are kept.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }
}
