/*
 * Binds a tutorial screen, exposing a filled button, a root layout, a circle page indicator and a
 * ViewPager, plus a bindable view model slot. The constructor stores only the four widgets and
 * tracks no observable local fields. The view model arrives later through the abstract
 * setViewModel, which a subclass must implement.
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

import jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public abstract class FirstTimeTutorialBinding extends ViewDataBinding {
    @Bindable
    public FirstTimeTutorialViewModel mViewModel;
    @NonNull
    public final LDIButtonFilled filledButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final ViewPager viewPager;

    public FirstTimeTutorialBinding(Object _bindingComponent, View _root, LDIButtonFilled filledButton, ConstraintLayout rootLayout, CirclePageIndicator pageIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.filledButton = filledButton;
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /**
     * A subclass must implement this; the annotation allows a null argument.
     */
    public abstract void setViewModel(@Nullable FirstTimeTutorialViewModel viewModel);

    @Nullable
    public FirstTimeTutorialViewModel getViewModel() {
        return mViewModel;
    }

}
