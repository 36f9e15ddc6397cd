/*
 * Base binding for an image with title and subtitle text, driven by three variables: a badge
 * count, a title and a subtitle. Concrete subclasses implement the three setters, and the getters
 * return the public fields unchanged.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class StatusTextBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView imageView;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView subtitleText;

  /**
   * A boxed Integer, so null (never set) stays distinct from a count of 0.
   */
  @Bindable
  public Integer mBadgeCount;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  public StatusTextBinding(Object _bindingComponent, View _root,
      LDIImageView imageView, LDITextView titleText, LDITextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is allowed, matching the boxed field type.
   */
  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  @Nullable
  public Integer getBadgeCount() {
      return mBadgeCount;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
      return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
      return mSubtitle;
  }
}
