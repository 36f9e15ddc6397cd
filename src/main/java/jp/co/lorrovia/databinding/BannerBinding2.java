/*
 * Holds the views of a banner layout (a root ConstraintLayout, a frame, two images and three
 * texts) and the BannerUiModel bound to them. The constructor receives every view already looked
 * up and keeps each one in a final field, so no reference changes for the life of the binding.
 * Passing 0 as the local field count tells the base class to observe no fields here.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import banner.BannerUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class BannerBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LDIImageView imageOne;
    @NonNull
    public final LDIImageView imageTwo;
    @NonNull
    public final LDITextView textOne;
    @NonNull
    public final LDITextView textTwo;
    @NonNull
    public final LDITextView textThree;

    /**
     * getBannerModel reads this field back. The setter is abstract, so a subclass decides how a
     * new model reaches the views.
     */
    @Bindable
    public BannerUiModel mBannerModel;

    public BannerBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout
        , FrameLayout frame, LDIImageView imageOne, LDIImageView imageTwo
        , LDITextView textOne, LDITextView textTwo, LDITextView textThree) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    public abstract void setBannerModel(@Nullable BannerUiModel bannerModel);

    @Nullable
    public BannerUiModel getBannerModel() {
        return mBannerModel;
    }
}
