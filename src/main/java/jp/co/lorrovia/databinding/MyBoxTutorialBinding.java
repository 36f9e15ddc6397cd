/*
 * Binds a tutorial screen to a nullable MyBoxTutorialViewModel. The screen has a ViewPager, a
 * CirclePageIndicator, a filled next button and a ConstraintLayout container. The view model is
 * held in mViewModel. It is set through the abstract setViewModel and read by getViewModel.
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

import jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public abstract class MyBoxTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled nextButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public MyBoxTutorialViewModel mViewModel;

  public MyBoxTutorialBinding(Object _bindingComponent, View _root, LDIButtonFilled nextButton,
      ConstraintLayout container, CirclePageIndicator pageIndicator, ViewPager viewPager) {
    // The 0 registers no observable local fields, unlike the bindings in this package that pass 1.
    super(_bindingComponent, _root, 0);
    this.nextButton = nextButton;
    this.container = container;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MyBoxTutorialViewModel viewModel);

  @Nullable
  public MyBoxTutorialViewModel getViewModel() {
      // Returns the stored view model, or null before one is set.
      return mViewModel;
  }
}
