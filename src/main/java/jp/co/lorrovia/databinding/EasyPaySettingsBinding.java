/*
 * Shows an EasyPaySettingStatusUiModel through an image and three texts inside a root
 * ConstraintLayout. A concrete subclass implements setViewModel, and getViewModel returns the
 * stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingStatusUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class EasyPaySettingsBinding extends ViewDataBinding {
  @Bindable
  public EasyPaySettingStatusUiModel mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final LDITextView textFirst;

  @NonNull
  public final LDITextView textThird;

  @NonNull
  public final LDITextView textSecond;

  /**
   * Parameters come in layout order, with textThird before textSecond. Arguments are matched by
   * position, so swapping two views of the same type still compiles but binds the wrong view.
   */
  public EasyPaySettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LDIImageView imageView, LDITextView textFirst,
      LDITextView textThird, LDITextView textSecond) {
    // No observable slots are reserved.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textThird = textThird;
    this.textSecond = textSecond;
  }

  public abstract void setViewModel(@Nullable EasyPaySettingStatusUiModel viewModel);

  @Nullable
  public EasyPaySettingStatusUiModel getViewModel() {
      return mViewModel;
  }
}
