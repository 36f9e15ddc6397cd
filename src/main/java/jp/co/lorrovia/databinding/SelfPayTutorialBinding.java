/*
 * Holds the self-pay tutorial's ViewPager, its CirclePageIndicator, a next button, an image and
 * the layout, together with the bound SelfPayTutorialViewModel. A concrete subclass implements
 * setViewModel; there is no getter, so the model is read from mTutorialViewModel.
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

import jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class SelfPayTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The indicator draws one circle per page only after it is attached to a ViewPager, such as
   * viewPager below.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final LDIButtonFilled nextButton;

  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public SelfPayTutorialViewModel mTutorialViewModel;

  public SelfPayTutorialBinding(Object _bindingComponent, View _root,
      LDIImageView imageView, LDIButtonFilled nextButton, ConstraintLayout layout,
      CirclePageIndicator pageIndicator, ViewPager viewPager) {
    // Zero slots are reserved even though a view model is bound.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.layout = layout;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable SelfPayTutorialViewModel viewModel);
}
