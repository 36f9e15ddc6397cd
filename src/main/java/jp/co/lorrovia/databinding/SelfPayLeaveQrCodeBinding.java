/*
 * Holds the views of a screen and the SelfPayLeaveQrCodeViewModel bound to them: a filled button,
 * an image, a label and a progress bar. The views are fixed by the constructor. The view model
 * goes through the abstract setViewModel and is read back by getViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SelfPayLeaveQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled button;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDITextView label;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public SelfPayLeaveQrCodeViewModel mViewModel;

  public SelfPayLeaveQrCodeBinding(Object _bindingComponent, View _root,
      LDIButtonFilled button, LDIImageView image, LDITextView label, ProgressBar progressBar) {
    // One observable local field slot is reserved, so ViewDataBinding can watch a single
    // observable and trigger a rebind when it changes.
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.image = image;
    this.label = label;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable SelfPayLeaveQrCodeViewModel viewModel);

  @Nullable
  public SelfPayLeaveQrCodeViewModel getViewModel() {
      return mViewModel;
  }
}
