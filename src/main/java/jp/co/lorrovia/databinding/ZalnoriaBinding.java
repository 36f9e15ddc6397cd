/*
 * Pairs the zalnoria screen's filled and liner buttons, text view, frame and
 * ContentLoadingProgressBar with a bound ZalnoriaViewModel. setViewModel is abstract and there is
 * no getter, so the model is read from mZalnoriaViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Holds the views of the zalnoria screen. The binding logic lives in the subclass.
 */
public abstract class ZalnoriaBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilled filledButton;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * ContentLoadingProgressBar delays showing itself and then stays visible for a minimum time, so
   * a very brief load may never display it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final LDITextView textView;

  @NonNull
  public final LDIButtonLiner linerButton;

  /**
   * Starts out null until a model is set.
   */
  @Bindable
  public ZalnoriaViewModel mZalnoriaViewModel;

  public ZalnoriaBinding(Object _bindingComponent, View _root,
      LDIButtonLiner linerButton, LDIButtonFilled filledButton, FrameLayout frameLayout,
      ContentLoadingProgressBar progressBar, LDITextView textView) {
    // One observable slot is reserved for this layout.
    super(_bindingComponent, _root, 1);
    this.linerButton = linerButton;
    this.filledButton = filledButton;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ZalnoriaViewModel viewModel);
}
