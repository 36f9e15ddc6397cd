/*
 * Holds the views of an app-coupon item layout (a root ConstraintLayout, one image and five text
 * views) together with the HomeAppCouponItemUiModel bound to them. The constructor receives every
 * view already resolved and stores it in a final field. The model arrives later through the
 * abstract setter and is read back by the getter.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.home.appcoupon.HomeAppCouponItemUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class AppCouponBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LDIImageView couponImage;

    @NonNull
    public final LDITextView textOne;

    @NonNull
    public final LDITextView textTwo;

    @NonNull
    public final LDITextView textThree;

    @NonNull
    public final LDITextView textFour;

    @NonNull
    public final LDITextView textFive;

    /**
     * Null until a model is set; the getter returns whatever this field holds.
     */
    @Bindable
    public HomeAppCouponItemUiModel mAppCouponViewModel;

    public abstract void setAppCouponViewModel(@Nullable HomeAppCouponItemUiModel appCouponViewModel);

    @Nullable
    public HomeAppCouponItemUiModel getAppCouponViewModel() {
        return mAppCouponViewModel;
    }

    public AppCouponBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LDIImageView couponImage, LDITextView textOne, LDITextView textTwo, LDITextView textThree, LDITextView textFour, LDITextView textFive) {
        // Zero local observable fields, so the base class tracks no observable slots for this
        // binding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.couponImage = couponImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
}
