/*
 * Holds the root layout, the title and description labels and a RecyclerView of a layout, along
 * with its bindable VelraLixPickUpStoreUiModel. The constructor only stores the four views and
 * passes 0 observed fields to ViewDataBinding. setViewModel is for subclasses to implement, while
 * getViewModel returns mViewModel directly, which is null until assigned.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class VelraLixListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView adminSignRecyclerView;

    @NonNull
    public final LDITextView titleLabel;

    @NonNull
    public final FallbackLineSpacingNoneTextView descriptionLabel;

    @Bindable
    public VelraLixPickUpStoreUiModel mViewModel;

    public VelraLixListBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, RecyclerView adminSignRecyclerView, LDITextView titleLabel,
        FallbackLineSpacingNoneTextView descriptionLabel) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.adminSignRecyclerView = adminSignRecyclerView;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
    }

    public abstract void setViewModel(
        @Nullable
        VelraLixPickUpStoreUiModel viewModel);

    @Nullable
    public VelraLixPickUpStoreUiModel getViewModel() {
        return mViewModel;
    }
}
