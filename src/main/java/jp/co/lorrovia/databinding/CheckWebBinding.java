/*
 * Holds the check box and web view of an inflated layout for data binding; the constructor only
 * stores the two widget references passed in and tells ViewDataBinding to track zero observable
 * local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class CheckWebBinding extends ViewDataBinding {
    @NonNull
    public final LDICheckBox checkBox;
    @NonNull
    public final LDIWebView webView;

    public CheckWebBinding(Object _bindingComponent, View _root, LDICheckBox checkBox, LDIWebView webView) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.webView = webView;
    }

    public static final int defaultState = 0;

}
