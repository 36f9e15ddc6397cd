/*
 * Binds a loading screen with two Lottie animation views and a progress bar to a
 * TorsaVikViewModel. setViewModel stores the model and requests a rebind. executeBindings reads
 * the model's loading LiveData, registers it so changes return through onFieldChange, and turns
 * the value into the progress bar's visibility and the primary animation's clickability. When
 * loading is true the progress bar shows and the animation cannot be clicked. When it is false or
 * missing, the bar is INVISIBLE and the animation is clickable.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class TorsaVikBinding3 extends TorsaVikBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the top animation is found by id, in slot 3. Slots 1 and 2 hold the tagged primary
        // animation and progress bar, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieTopAnimation, 3);
    }
    /**
     * Bits: 0x1 loading changed, 0x2 new view model, 0x4 full rebind. -1 starts with all set.
     */
    public long mDirtyFlags = -1L;

    public TorsaVikBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TorsaVikBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // These two views were found through binding tags, which are cleared after mapping.
        this.primaryAnimation.setTag(null);
        this.progressBar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full rebind bit that falls inside the 0x7 mask, so both views are set on the
                // first pass.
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
        // 54 is the view-model variable id. Other ids return false.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in the 0x7 mask, so a new model re-reads loading and updates both views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a new LiveData value, sets 0x1. Other ids are ignored.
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
        long dirtyFlags;
        int viewModelLoadingJavaLangObjectNull = 0x0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        synchronized(this) {
            // The snapshot-and-clear happens under the lock, so a change during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so any one of loading change, new model or full rebind
        // recomputes both values.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Ties local id 0 to this LiveData. A null model registers null, so the old
                // LiveData stops reporting.
                updateLiveDataRegistration(0, viewModelLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // Both 0x10 and 0x8 are set only on the local copy of the flags, after the pass
                // has already taken its snapshot.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelLoadingJavaLangObjectNull = ((androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? false : true
                androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet ? false : true;
        }
        // Uses the same mask as the computation above, so the views receive values only when they
        // were just recomputed. With 0x7 unset, the defaults never reach the views.
        if ((dirtyFlags & 0x7L) != 0) {
            // This variable now holds the negated loading value. For example, loading true gives
            // clickable false.
            this.primaryAnimation.setClickable(androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
            // VISIBLE while loading, otherwise INVISIBLE, so the bar keeps its space in the
            // layout.
            this.progressBar.setVisibility(viewModelLoadingJavaLangObjectNull);
        }
    }
}
