/*
 * Binding base for a category tag view with no child view fields and two variables: the tag's UI
 * model and the products view model. Concrete subclasses implement both setters. Each getter
 * returns its matching field, which stays null until the setter has run.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryTagBinding extends ViewDataBinding {

    @Bindable
    public jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsCategoryTagUiModel mCategoryTag;
    @Bindable
    public jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel mViewModel;

    public CategoryTagBinding(Object _bindingComponent, View _root
        ) {
        // Zero observed local fields are registered with the base class.
        super(_bindingComponent, _root, 0);
    }
    public abstract void setCategoryTag(@Nullable jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsCategoryTagUiModel categoryTag);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsCategoryTagUiModel getCategoryTag() {
        return mCategoryTag;
    }
    public abstract void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel viewModel);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel getViewModel() {
        return mViewModel;
    }
}
