/*
 * Holds the views of a screen and the UnstaffedViewModel bound to them: three image views, a
 * progress bar, and a title and a message text. The views are fixed at construction. The view
 * model is written by the abstract setViewModel and read back by getViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel.UnstaffedViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class UnstaffedBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView statusIcon;

  @NonNull
  public final LDIImageView qrIcon;

  @NonNull
  public final LDIImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView messageText;

  @Bindable
  public UnstaffedViewModel mViewModel;

  public UnstaffedBinding(Object _bindingComponent, View _root, LDIImageView statusIcon,
      LDIImageView qrIcon, LDIImageView closeIcon, ProgressBar progressBar, LDITextView titleText,
      LDITextView messageText) {
    // One observable local field slot is registered with ViewDataBinding, so the binding can watch
    // one observable and rebind when it changes.
    super(_bindingComponent, _root, 1);
    this.statusIcon = statusIcon;
    this.qrIcon = qrIcon;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable UnstaffedViewModel viewModel);

  @Nullable
  public UnstaffedViewModel getViewModel() {
      return mViewModel;
  }
}
