/*
 * Binds the splash layout: the Lottie view at slot 1 and the progress bar at slot 2 are passed to
 * LottieLoadingBinding. setVm stores the splash view model, marks bit 0x1 and requests a rebind,
 * but executeBindings writes nothing to the views; it only clears the flags.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class SplashFragmentBinding extends jp.co.lorrovia.databinding.LottieLoadingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the Lottie splash view and slot 2 is the progress bar. The root sits at slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottieSplash, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
    }

    public SplashFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots in total: indices 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SplashFragmentBinding(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 is the view-model bit set by setVm.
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
        // Only id 54, the id setVm notifies, is accepted. Any other id returns false.
        if (54 == variableId) {
            setVm((jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view reads the view model here, so a rebind only clears the flags and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void setVm(@Nullable jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel vm) {
        // The view model is stored for use through the parent's mVm field.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void startAnimation() {

    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
