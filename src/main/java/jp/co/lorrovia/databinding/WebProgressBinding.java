/*
 * Holds a ProgressBar and an LDIWebView from one layout. RefreshListBinding embeds this binding as
 * its includeWebView field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class WebProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LDIWebView webView;

    /**
     * Passes 0 local fields to super, like the other bindings here that have no nested binding.
     */
    public WebProgressBinding(Object bindingComponent, View root, ProgressBar progressBar, LDIWebView webView) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
