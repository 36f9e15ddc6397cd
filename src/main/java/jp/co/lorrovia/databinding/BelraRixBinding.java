/*
 * Holds typed references to a screen's action button and scroll view, plus a bindable
 * BelraRixViewModel. The binding is abstract, so a concrete subclass supplies setViewModel, and
 * getViewModel reads back whatever mViewModel holds.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public abstract class BelraRixBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled actionButton;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public BelraRixViewModel mViewModel;

  public BelraRixBinding(Object _bindingComponent, View _root, LDIButtonFilled actionButton,
      ScrollView scrollView) {
    // The 0 given to the ViewDataBinding constructor is the number of observable fields this
    // binding watches, so no field change here triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable BelraRixViewModel viewModel);

  @Nullable
  public BelraRixViewModel getViewModel() {
      // Returns the field as it stands, which is null until a view model has been stored.
      return mViewModel;
  }
}
