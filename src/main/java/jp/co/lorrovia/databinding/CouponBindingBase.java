/*
 * Abstract data-binding base for the coupon tab layout. The generated subclass supplies
 * setViewModel and the binding code, while this class holds the view references and the mViewModel
 * variable. The visible property is added here to show and hide the tag area in one call.
 * getVisible reads only chipGroupFixed, so it matches the last setVisible only while nothing else
 * changes that group's visibility.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel;

/**
 * App coupon tab (fragment_app_coupon_tab): the fixed chip group holding the "all" chip, the
 * scrollable chip group holding the tag chips, and the coupon list, fed from mViewModel.
 */
public abstract class CouponBindingBase extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroupFixed;
    @NonNull
    public final ChipGroup chipGroupScrollable;
    @NonNull
    public final Chip chip;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final View separator;

    /**
     * Written by the generated setViewModel, so getViewModel returns null until a view model is
     * set.
     */
    @Bindable
    public CouponViewModel mViewModel;

    public CouponBindingBase(Object _bindingComponent, View _root
        , ChipGroup chipGroupFixed
        , ChipGroup chipGroupScrollable
        , Chip chip
        , HorizontalScrollView horizontalScroll
        , RecyclerView couponList
        , View separator
        ) {
        // The third argument is the number of observable local fields the binding tracks: one
        // here, against zero in the bindings without a variable.
        super(_bindingComponent, _root, 1);
        this.chipGroupFixed = chipGroupFixed;
        this.chipGroupScrollable = chipGroupScrollable;
        this.chip = chip;
        this.horizontalScroll = horizontalScroll;
        this.couponList = couponList;
        this.separator = separator;
    }

    public abstract void setViewModel(@Nullable CouponViewModel viewModel);

    @Nullable
    public CouponViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Reads a single view, so it reports true only when chipGroupFixed is VISIBLE.
     */
    public boolean getVisible() {
        return chipGroupFixed.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows or hides the tag area: both chip groups and the separator under them.
     */
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden views take no space and the views laid out
        // after them can move up.
        int visibility = visible ? View.VISIBLE : View.GONE;
        chipGroupFixed.setVisibility(visibility);
        horizontalScroll.setVisibility(visibility);
        separator.setVisibility(visibility);
    }
}
