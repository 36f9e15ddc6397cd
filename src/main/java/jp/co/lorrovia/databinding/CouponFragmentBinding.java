/*
 * Holds the views of the coupon fragment layout: an app bar, a progress bar, a list, a
 * pull-to-refresh container, a tab strip and a pager, together with a bindable CouponViewModel.
 * The view fields are final and fixed once by the constructor. The view model is read through
 * getCouponViewModel and written through the abstract setter that each subclass implements.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel;

/**
 * クーポンフラグメント
 **/
public abstract class CouponFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Starts null, and getCouponViewModel returns whatever it holds, including null.
   */
  @Bindable
  public CouponViewModel mCouponViewModel;

  /**
   * AppBarLayout
   **/
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * ProgressBar
   **/
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * RecyclerView
   **/
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout
   **/
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public CouponFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    // The 2 tells ViewDataBinding how many observable-field slots to reserve for this layout.
    super(_bindingComponent, _root, 2);
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are left to the concrete subclass.
   */
  public abstract void setCouponViewModel(@Nullable CouponViewModel couponViewModel);

  @Nullable
  public CouponViewModel getCouponViewModel() {
      return mCouponViewModel;
  }
}
