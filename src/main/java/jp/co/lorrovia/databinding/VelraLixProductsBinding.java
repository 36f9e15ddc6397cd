/*
 * Collects the views of a product list screen: an app bar, category and subcategory chip groups, a
 * filter chip, a horizontal chip scroller, a divider, the product RecyclerView and a swipe-refresh
 * container, plus a bindable VelraLixProductsViewModel. The constructor fills every view field
 * once, and the abstract setViewModel leaves binding the model to these views to a subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel;

public abstract class VelraLixProductsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ChipGroup categoryChips;
    @NonNull
    public final Chip filterChip;
    @NonNull
    public final ChipGroup subcategoryChips;
    @NonNull
    public final HorizontalScrollView chipScrollView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    public VelraLixProductsViewModel mViewModel;

    /**
     * Arguments run in a different order from the fields: both chip groups come before the filter
     * chip, and the recycler view comes before the divider, so callers must keep this positional
     * order.
     */
    public VelraLixProductsBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, ChipGroup chipGroupCategories, ChipGroup chipGroupSubCategories, Chip filters, ConstraintLayout rootLayout, HorizontalScrollView horizontalScrollViewChips, RecyclerView recyclerViewProductList, View divider, SwipeRefreshLayout swipeRefreshLayout) {
        // Three local observable fields are reserved for tracking.
        super(_bindingComponent, _root, 3);
        this.appBarLayout = appBarLayout;
        this.categoryChips = chipGroupCategories;
        this.subcategoryChips = chipGroupSubCategories;
        this.filterChip = filters;
        this.rootLayout = rootLayout;
        this.chipScrollView = horizontalScrollViewChips;
        this.productList = recyclerViewProductList;
        this.divider = divider;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable VelraLixProductsViewModel viewModel);

    @Nullable
    public VelraLixProductsViewModel getViewModel() {
        return mViewModel;
    }
}
