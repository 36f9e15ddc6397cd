/*
 * Holds an LDIWebView, a ProgressBar and a footer button from one layout, with no bound variables.
 * It has the same two views as WebProgressBinding, plus footerButton.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class WebFooterBinding extends ViewDataBinding {

    @NonNull
    public final LDIButtonFooter footerButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LDIWebView webView;

    /**
     * All three parameters have distinct types, so a reordered call fails to compile.
     */
    public WebFooterBinding(Object bindingComponent, View root, LDIButtonFooter footerButton, ProgressBar progressBar, LDIWebView webView) {
        super(bindingComponent, root, 0);
        this.footerButton = footerButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
