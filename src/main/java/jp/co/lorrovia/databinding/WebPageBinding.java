/*
 * Holds a footer button, a progress bar and an LDIWebView from one layout as final fields assigned
 * once in the constructor, with no bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonFooter footerButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LDIWebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, LDIButtonFooter ldiButtonFooter, ProgressBar progressBar, LDIWebView ldiWebView) {
        // Zero local observable fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.footerButton = ldiButtonFooter;
        this.progressBar = progressBar;
        this.webView = ldiWebView;
    }
}
