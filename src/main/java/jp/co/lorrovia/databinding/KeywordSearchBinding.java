package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.storesearch.KeywordSearchViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDISearchView;

/**
 * Base for the keyword store search binding (activity_store_search): the root layout, the keyword
 * search view, the spacer and the toolbar. Reserves one observable field slot for isSearching.
 * Subclasses supply setViewModel.
 */
public abstract class KeywordSearchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LDISearchView searchView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected KeywordSearchViewModel viewModel;

    protected KeywordSearchBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            LDISearchView searchView, Space spacer, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.spacer = spacer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable KeywordSearchViewModel viewModel);

    @Nullable
    public KeywordSearchViewModel getViewModel() {
        return viewModel;
    }
}
