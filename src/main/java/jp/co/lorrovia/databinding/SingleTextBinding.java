/*
 * Holds a single text label of a layout, with no bindable variable and 0 observed fields passed to
 * ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final LDITextView textLabel;

    public SingleTextBinding(Object _bindingComponent, View _root,
        LDITextView textLabel) {
        super(_bindingComponent, _root, 0);
        this.textLabel = textLabel;
    }
}
