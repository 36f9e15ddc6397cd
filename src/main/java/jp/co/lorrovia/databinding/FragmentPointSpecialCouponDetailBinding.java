package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

/**
 * Binding for the fragment_point_special_coupon_detail layout. The coupon image and the divider whose insets the fragment adjusts.
 */
public abstract class FragmentPointSpecialCouponDetailBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imgCoupon;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView iconImage;

    @Bindable
    protected jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel mViewModel;

    protected FragmentPointSpecialCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.co.evtevan.jetpack.ui.widget.LDIImageView imgCoupon, android.view.View divider, androidx.constraintlayout.widget.Guideline guideline, jp.co.evtevan.jetpack.ui.widget.LDIImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCoupon = imgCoupon;
        this.divider = divider;
        this.guideline = guideline;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel viewModel);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPointSpecialCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPointSpecialCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPointSpecialCouponDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_special_coupon_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPointSpecialCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPointSpecialCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPointSpecialCouponDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_special_coupon_detail, null, false, component);
    }

    public static FragmentPointSpecialCouponDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPointSpecialCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPointSpecialCouponDetailBinding) bind(component, view, R.layout.fragment_point_special_coupon_detail);
    }
}
