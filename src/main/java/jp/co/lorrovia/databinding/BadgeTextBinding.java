/*
 * Holds the views of a badge-and-text layout and the five values bound into them: two nullable
 * badge colours, a show-badge flag, a title and a subtitle. The four view references are fixed at
 * construction. The value fields are written through setters that a concrete subclass must supply.
 * The getters here only read those fields back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class BadgeTextBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView icon;

  @NonNull
  public final FallbackLineSpacingNoneTextView title;

  @NonNull
  public final FallbackLineSpacingNoneTextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  public Integer mBadgeColor;

  @Bindable
  public Integer mBadgeTextColor;

  /**
   * A primitive, so it starts false until something assigns it, unlike the Integer and String
   * fields, which start null.
   */
  @Bindable
  public boolean mShowBadge;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  public BadgeTextBinding(Object _bindingComponent, View _root, LDIImageView icon,
      FallbackLineSpacingNoneTextView title, FallbackLineSpacingNoneTextView subtitle,
      ConstraintLayout container) {
    // The 0 tells ViewDataBinding there are no observable local fields to track for this layout.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
  }

  public abstract void setBadgeColor(@Nullable Integer badgeColor);

  @Nullable
  public Integer getBadgeColor() {
      return mBadgeColor;
  }

  public abstract void setBadgeTextColor(@Nullable Integer badgeTextColor);

  @Nullable
  public Integer getBadgeTextColor() {
      return mBadgeTextColor;
  }

  public abstract void setShowBadge(boolean showBadge);

  @Nullable
  public boolean getShowBadge() {
      return mShowBadge;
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
