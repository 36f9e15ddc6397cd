/*
 * Base binding for a product item layout with one image and three text views for title, price and
 * stock. Its one variable is a NewProductItemUiModel: a concrete subclass implements setUiModel,
 * and getUiModel reads the mUiModel field back unchanged.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductItemUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class NewProductItemBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView priceText;

  @NonNull
  public final LDITextView stockText;

  @Bindable
  public NewProductItemUiModel mUiModel;

  public NewProductItemBinding(Object _bindingComponent, View _root,
      LDIImageView imageView, LDITextView titleText, LDITextView priceText, LDITextView stockText) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.stockText = stockText;
  }

  /**
   * A concrete subclass implements this; null is an allowed argument.
   */
  public abstract void setUiModel(@Nullable NewProductItemUiModel uiModel);

  @Nullable
  public NewProductItemUiModel getUiModel() {
      return mUiModel;
  }
}
