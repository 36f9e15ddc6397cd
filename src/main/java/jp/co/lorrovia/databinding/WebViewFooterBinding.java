/*
 * Holds a web view, a ScrollView, a progress bar and a footer button for one layout, with no bound
 * variables. Screen code drives these views directly through the fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class WebViewFooterBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFooter footer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LDIWebView webView;

  public WebViewFooterBinding(Object _bindingComponent, View _root,
      LDIButtonFooter footer, ProgressBar progressBar, ScrollView scrollView, LDIWebView webView) {
    // Zero observable slots, as nothing is bound.
    super(_bindingComponent, _root, 0);
    this.footer = footer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.webView = webView;
  }
}
