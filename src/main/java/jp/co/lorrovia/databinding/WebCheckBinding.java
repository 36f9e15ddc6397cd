/*
 * Holds a layout with a checkbox and a web view, and inflates it through DataBindingUtil without a
 * parent.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

/**
 * チェックボックス付きWebViewを持つレイアウト。
 */
public abstract class WebCheckBinding extends androidx.databinding.ViewDataBinding {
  public static final int layoutId;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDICheckBox checkBox;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDIWebView webView;

  static {
    layoutId = 0;
  }

  public WebCheckBinding(Object _bindingComponent, View _root,
      LDICheckBox checkBox, LDIWebView webView) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.webView = webView;
  }

  /**
   * Inflates the click-and-collect tax rate alert layout, not attached to any parent.
   */
  @NonNull
  public static WebCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false leave the view unattached, so the caller must add getRoot() to a
    // container or dialog itself. DataBindingUtil chooses the binding class for the layout, and
    // the result is returned as WebCheckBinding.
    return DataBindingUtil.inflate(inflater, jp.co.lorrovia.android.R.layout.dialog_click_and_collect_tax_rate_alert, null, false);
  }
}
