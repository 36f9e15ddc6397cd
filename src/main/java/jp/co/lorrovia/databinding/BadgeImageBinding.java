/*
 * Holds the image view of a badge layout and a nullable Integer count; getCount returns the mCount
 * field as it is, so it gives null until a count has been stored.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class BadgeImageBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView imageView;

  @Bindable
  public Integer mCount;

  public BadgeImageBinding(Object _bindingComponent, View _root, LDIImageView imageView) {
    // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
      return mCount;
  }
}
