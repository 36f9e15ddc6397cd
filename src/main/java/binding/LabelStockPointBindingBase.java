/*
 * Holds the label and point text views of the ldi_label_stock_point layout and offers the static
 * entry points for it. Some entry points inflate the layout, and others attach to a view that is
 * already inflated. Each entry point casts the generic binding that ViewDataBinding returns for
 * this layout id, so they depend on the layout being bound to a subclass of this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

/**
 * Binding for the ldi_label_stock_point layout. The label and the point value of LDILabelStockPoint.
 */
public abstract class LabelStockPointBindingBase extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped view array and never reassigned.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView label;

    /**
     * Shows the point value beside the label; it is filled in the same way as label.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView txtPoint;

    /**
     * The local field count is handed to ViewDataBinding, which sizes its observed-field tracking
     * from it.
     */
    protected LabelStockPointBindingBase(Object _bindingComponent, View _root, int _localFieldCount, jp.co.evtevan.jetpack.ui.widget.LDITextView label, jp.co.evtevan.jetpack.ui.widget.LDITextView txtPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.txtPoint = txtPoint;
    }

    @NonNull
    public static LabelStockPointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelStockPointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (LabelStockPointBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ldi_label_stock_point, root, attachToRoot, component);
    }

    @NonNull
    public static LabelStockPointBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelStockPointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent-derived layout parameters and
        // is not attached.
        return (LabelStockPointBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ldi_label_stock_point, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static LabelStockPointBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LabelStockPointBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an ldi_label_stock_point inflation for the lookup by layout
        // id and the cast to hold.
        return (LabelStockPointBindingBase) bind(component, view, R.layout.ldi_label_stock_point);
    }
}
