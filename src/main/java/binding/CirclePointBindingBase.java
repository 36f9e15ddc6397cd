/*
 * Declares the two text views of ldi_circle_point and the ways to get a binding. The inflate
 * overloads inflate the layout, and the bind overloads wrap a view already inflated from it. Every
 * overload without a component argument falls back to DataBindingUtil's default component. The
 * concrete binding fills the two fields through the constructor.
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
 * Binding for the ldi_circle_point layout. The point label and the point value of LDICirclePoint.
 */
public abstract class CirclePointBindingBase extends ViewDataBinding {
    /**
     * Set once, from the view with id labelPoint.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView labelPoint;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView txtPoint;

    /**
     * The local field count goes to ViewDataBinding as the number of observed fields.
     */
    protected CirclePointBindingBase(Object _bindingComponent, View _root, int _localFieldCount, jp.co.evtevan.jetpack.ui.widget.LDITextView labelPoint, jp.co.evtevan.jetpack.ui.widget.LDITextView txtPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelPoint = labelPoint;
        this.txtPoint = txtPoint;
    }

    @NonNull
    public static CirclePointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CirclePointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root; the result is the binding
        // for this layout id.
        return (CirclePointBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ldi_circle_point, root, attachToRoot, component);
    }

    @NonNull
    public static CirclePointBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CirclePointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (CirclePointBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ldi_circle_point, null, false, component);
    }

    public static CirclePointBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePointBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CirclePointBindingBase) bind(component, view, R.layout.ldi_circle_point);
    }
}
