/*
 * Base binding for a list screen with a RecyclerView and two SwipeRefreshLayouts, driven by a
 * TrialCouponUsedListViewModel whose setter a concrete subclass implements.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.lorrovia.presentation.scenes.coupon.used.TrialCouponUsedListViewModel;

public abstract class TrialCouponUsedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout secondRefreshLayout;

  /**
   * Null until assigned; getViewModel returns it directly.
   */
  @Bindable
  public TrialCouponUsedListViewModel mViewModel;

  public TrialCouponUsedListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      SwipeRefreshLayout secondRefreshLayout) {
    // Reserves listener slots for two observable local fields in ViewDataBinding, where most
    // bindings here pass 0.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondRefreshLayout = secondRefreshLayout;
  }

  public abstract void setViewModel(@Nullable TrialCouponUsedListViewModel viewModel);

  @Nullable
  public TrialCouponUsedListViewModel getViewModel() {
      return mViewModel;
  }
}
