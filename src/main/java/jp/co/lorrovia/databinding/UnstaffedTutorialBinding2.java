/*
 * Binds a screen made of a root ConstraintLayout and two text views to a bindable
 * UnstaffedTutorialViewModel. A concrete subclass implements setViewModel, and getViewModel
 * returns the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class UnstaffedTutorialBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView subtitleText;

  @Bindable
  public UnstaffedTutorialViewModel mViewModel;

  public UnstaffedTutorialBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LDITextView titleText, LDITextView subtitleText) {
    // Passes 2 as the count of observable fields this binding watches, so changes in either field
    // can schedule a rebind without another setViewModel call.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable UnstaffedTutorialViewModel viewModel);

  @Nullable
  public UnstaffedTutorialViewModel getViewModel() {
      // Null until a view model is assigned.
      return mViewModel;
  }
}
