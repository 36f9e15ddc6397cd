/*
 * Shows or hides a loading overlay from one Boolean LiveData on the view model. When the value is
 * true the FrameLayout is VISIBLE, otherwise GONE, and the same raw value goes to the progress bar
 * through ViewBindingAdapters.bindLoading. Setters and the LiveData callback only OR bits into
 * mDirtyFlags and call requestRebind; executeBindings later takes and clears those bits and
 * applies the result. The bits are 0x1 for a change in the loading value, 0x2 for a new view model
 * and 0x4 for a full rebind, and any of them triggers the same single update path.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class BelraRixLoadingBinding extends jp.co.lorrovia.databinding.LoadingBinding {

    /**
     * Pending-change bitmask guarded by synchronized(this); it starts with every bit set, then the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;

    public BelraRixLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the root
        // ConstraintLayout, slot 1 the FrameLayout and slot 2 the progress bar. No id table is
        // passed, so all three are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BelraRixLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            );
        // The binding tags are only needed by mapBindings, so each captured view's tag is reset to
        // null once it is held in a field.
        this.rootLayout.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.loadingBar.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll queues the first full
        // bind so the overlay matches the view model before any LiveData change arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind
                // bit, which still passes every 0x7 check in executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 54 is accepted, the same id announced by notifyPropertyChanged in
            // setViewModel; any other id returns false so the caller can tell it was not consumed.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced; the LiveData lookup and re-registration happen
            // later in executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loadingState LiveData registered in executeBindings; any other
        // field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0, a new value of the whole LiveData, marks the binding dirty; returning
        // true tells the caller a rebind is needed.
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = false;
        int viewModelLoadingValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Called even when the LiveData is null, so the registration for local field 0
                // always follows the current view model, and a new LiveData replaces the old
                // observer.
                updateLiveDataRegistration(0, viewModelLoadingState);


                // A missing view model or LiveData leaves the value null, which safeUnbox turns
                // into false, so the overlay ends up GONE.
                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingValue = viewModelLoadingState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of true gives VISIBLE, and false or null gives GONE. bindLoading
            // receives the nullable Boolean itself, not the unboxed value.
            this.loadingLayout.setVisibility(viewModelLoadingValueViewVISIBLEViewGONE);
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindLoading(this.loadingBar, viewModelLoadingValue);
        }
    }
}
