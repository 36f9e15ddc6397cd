/*
 * Binds a root ConstraintLayout and a ContentLoadingProgressBar to a BelraRixLoadingViewModel. The
 * base class gets one local field slot for observing. The model is set through the abstract
 * setViewModel and returned by getViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel;

public abstract class LoadingBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    /**
     * This field has no m prefix. getViewModel reads it directly and gives null before any model
     * is assigned.
     */
    @Bindable
    public BelraRixLoadingViewModel viewModel;

    public LoadingBinding(Object bindingComponent, View root, ConstraintLayout rootLayout
        , ContentLoadingProgressBar loadingBar) {
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
    }

    public abstract void setViewModel(@Nullable BelraRixLoadingViewModel viewModel);

    @Nullable
    public BelraRixLoadingViewModel getViewModel() {
        return viewModel;
    }
}
