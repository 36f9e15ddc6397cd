/*
 * Holds the root ConstraintLayout and a ContentLoadingProgressBar of a transition screen, together
 * with a bindable TransitionActivityViewModel slot that getViewModel returns. The concrete
 * subclass supplies setViewModel, which decides how the model reaches these views.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.customscheme.TransitionActivityViewModel;

public abstract class TransitionActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @Bindable
    public TransitionActivityViewModel mViewModel;

    public TransitionActivityBinding(Object _bindingComponent, View _root
        , ConstraintLayout layout
        , ContentLoadingProgressBar progressBar
    ) {
        // Reserves one observable local field, so the subclass can track a single observable value
        // from the model.
        super(_bindingComponent, _root, 1);
        this.layout = layout;
        this.progressBar = progressBar;
    }

    /**
     * Abstract so the layout-specific subclass decides how a new model, or null, reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable TransitionActivityViewModel viewModel);

    @Nullable
    public TransitionActivityViewModel getViewModel() {
        return mViewModel;
    }
}
