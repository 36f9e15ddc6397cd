/*
 * Holds a header toolbar layout: a root ConstraintLayout, a logo image, a toolbar, two plain
 * decoration views and a progress bar. It has no bindable variables, so callers drive these views
 * directly through the final fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class ImageToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LDIImageView logoImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View headerDecoration;

  /**
   * Like headerDecoration, this is a plain View with no specific widget type.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ProgressBar progressBar;

  public ImageToolbarBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LDIImageView logoImage, Toolbar toolbar,
      View headerDecoration, View backgroundView, ProgressBar progressBar) {
    // Passes 0 as the observable-field count, since this binding declares no variables.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.headerDecoration = headerDecoration;
    this.backgroundView = backgroundView;
    this.progressBar = progressBar;
  }
}
