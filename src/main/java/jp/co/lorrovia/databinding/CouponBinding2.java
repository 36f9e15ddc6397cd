/*
 * Binds a coupon list screen: two chip groups, a standalone chip, a horizontal scroll view for
 * chips, a RecyclerView of coupons and an empty-state view. A bindable CouponViewModel drives it,
 * set through an abstract setter and read back by getViewModel.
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

public abstract class CouponBinding2 extends ViewDataBinding {
  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final ChipGroup tagChipGroup;

  @NonNull
  public final Chip chip;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final RecyclerView couponList;

  /**
   * Typed as plain View, so callers can only use View methods on it, such as setVisibility.
   */
  @NonNull
  public final View emptyView;

  @Bindable
  public CouponViewModel mViewModel;

  public CouponBinding2(Object _bindingComponent, View _root, ChipGroup categoryChipGroup,
      ChipGroup tagChipGroup, Chip chip, HorizontalScrollView chipScrollView,
      RecyclerView couponList, View emptyView) {
    // This binding watches one observable field, so changes to that field can schedule a rebind
    // without calling setViewModel again.
    super(_bindingComponent, _root, 1);
    this.categoryChipGroup = categoryChipGroup;
    this.tagChipGroup = tagChipGroup;
    this.chip = chip;
    this.chipScrollView = chipScrollView;
    this.couponList = couponList;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable CouponViewModel viewModel);

  @Nullable
  public CouponViewModel getViewModel() {
      // Null until a view model is assigned.
      return mViewModel;
  }
}
