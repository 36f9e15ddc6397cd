/*
 * Keeps a footer button, a ProgressBar and a web view from one layout; the constructor only stores
 * the three references and registers no observable local fields with ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class WebViewProgressBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonFooter footerButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LDIWebView webView;

    public WebViewProgressBinding(Object _bindingComponent, View _root, LDIButtonFooter footerButton, ProgressBar progressBar, LDIWebView webView) {
        super(_bindingComponent, _root, 0);
        this.footerButton = footerButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
