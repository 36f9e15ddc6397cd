/*
 * Binds a coupon tag layout that exposes no views of its own but takes two bindable inputs, the
 * coupon view model and a tag model for non-point members. Each abstract setter is implemented by
 * a subclass, and each getter returns its field as stored.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel;

/**
 * クーポンタグのレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class CouponTagBinding2 extends ViewDataBinding {

    @Bindable
    public CouponViewModel mViewModel;

    @Bindable
    public NonPointMemberCouponTagUiModel mTagModel;

    public CouponTagBinding2(final Object bindingComponent, final View root) {
        // No observed-field slots are reserved.
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(@Nullable CouponViewModel viewModel);

    @Nullable
    public CouponViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTagModel(@Nullable NonPointMemberCouponTagUiModel tagModel);

    @Nullable
    public NonPointMemberCouponTagUiModel getTagModel() {
        return mTagModel;
    }
}
