/*
 * Binds a root layout with a title and a description text to an UnstaffedTutorialViewModel. The
 * views are fixed at construction. The model is set through the abstract setViewModel and read
 * back with getViewModel, and null is a valid value for it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class UnstaffedTutorialBinding4 extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final LDITextView descriptionText;

    @Bindable
    public UnstaffedTutorialViewModel mViewModel;

    public UnstaffedTutorialBinding4(Object bindingComponent, View root, ConstraintLayout rootLayout, LDITextView titleText, LDITextView descriptionText) {
        // Two local field slots are reserved for values the base class observes.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable UnstaffedTutorialViewModel viewModel);

    @Nullable
    public UnstaffedTutorialViewModel getViewModel() {
        return mViewModel;
    }
}
