/*
 * Shows or hides a loading FrameLayout from a view model's LiveData of visibility. setViewModel
 * stores the model and sets bit 0x2. executeBindings then fetches the model's loading LiveData,
 * registers it as observed local field 0 and applies its current value to the FrameLayout. When
 * that LiveData later emits, onFieldChange sets bit 0x1 and a new pass reads the new value. The
 * recycler view and progress bar are located but not bound here.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel;

public class ReservationDetailBinding2 extends ReservationDetailBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 2 and 3 come from this map; slot 1, the FrameLayout, is found by its binding tag,
        // and slot 0 is the root.
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.progressBar, 3);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout mboundView1;

    public ReservationDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ReservationDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) bindings[3];
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the FrameLayout's lookup tag once it has been found, as is done for the root
        // below.
        this.mboundView1.setTag(null);
        final ConstraintLayout binding_root = (ConstraintLayout) bindings[0];
        binding_root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit, above 0x1 (LiveData emitted) and 0x2 (view model
            // replaced).
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the generated id of the viewModel variable; other ids return false.
        if (54 == variableId) {
            setViewModel((VelraLixReservationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable VelraLixReservationDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData again from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the loading LiveData in
                // executeBindings, which is what this cast relies on.
                return onChangeViewModelLoadingVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(LiveData<Integer> ViewModelLoadingVisibility, int fieldId) {
        // Field id 0 is the whole-value change a LiveData observer reports; it marks 0x1 and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Integer> viewModelLoadingVisibility = null;
        VelraLixReservationDetailViewModel viewModel = this.mViewModel;
        Integer viewModelLoadingVisibilityGetValue = null;

        // Mask 0x7 covers every bit, so even a bare emit (0x1) fetches the LiveData from the model
        // and registers it again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
            // With no model the null passed here drops any observer at field 0; LiveData is only
            // observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelLoadingVisibility);

                if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibilityGetValue = viewModelLoadingVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns null into 0, which is View.VISIBLE: a value of View.GONE (8) hides
            // the layout, while a null model or a LiveData with no value leaves it visible.
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGetValue));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingVisibility()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
