/*
 * Holds the views of a web content screen (a web view, a scroll view, a progress bar and a footer
 * button) in final fields set once by the constructor. No model is bound, so loading, progress
 * display and button handling are done on these views directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class WebFooterBinding2 extends ViewDataBinding {

    @NonNull
    public final LDIButtonFooter footerButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LDIWebView webView;

    public WebFooterBinding2(Object bindingComponent, View root, LDIButtonFooter footerButton, ProgressBar progressBar, ScrollView scrollView, LDIWebView webView) {
        super(bindingComponent, root, 0);
        this.footerButton = footerButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.webView = webView;
    }
}
