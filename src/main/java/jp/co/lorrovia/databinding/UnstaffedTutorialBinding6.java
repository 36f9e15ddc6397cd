/*
 * Holds the views of a tutorial pager screen (an image, a filled next button, the root layout, a
 * circle page indicator and a ViewPager) along with a bindable tutorial view model. The
 * constructor fills each view field once; the abstract setViewModel leaves binding the model to a
 * subclass, and getViewModel returns the stored field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class UnstaffedTutorialBinding6 extends ViewDataBinding {
    @NonNull
    public final LDIImageView imageView;
    @NonNull
    public final LDIButtonFilled nextButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public UnstaffedTutorialViewModel mViewModel;

    /**
     * The pager arrives as tutorialViewPager and is stored as viewPager; the view arguments follow
     * the field declaration order.
     */
    public UnstaffedTutorialBinding6(Object _bindingComponent, View _root, LDIImageView ldiImageView, LDIButtonFilled ldiButtonFilled, ConstraintLayout rootLayout, CirclePageIndicator circlePageIndicator, ViewPager tutorialViewPager) {
        super(_bindingComponent, _root, 0);
        this.imageView = ldiImageView;
        this.nextButton = ldiButtonFilled;
        this.rootLayout = rootLayout;
        this.pageIndicator = circlePageIndicator;
        this.viewPager = tutorialViewPager;
    }

    public abstract void setViewModel(@Nullable UnstaffedTutorialViewModel viewModel);

    @Nullable
    public UnstaffedTutorialViewModel getViewModel() {
        return mViewModel;
    }
}
