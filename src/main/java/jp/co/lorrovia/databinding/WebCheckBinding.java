package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

/**
 * チェックボックス付きWebViewを持つレイアウト。
 */
public abstract class WebCheckBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final, and assigned once in the static block below, so it cannot change afterwards.
   */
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
    // Zero local fields: the checkbox and web view are held but nothing is observed.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.webView = webView;
  }
}
