/*
 * Gives ldi_label_point a binding type with no view fields, plus the usual ways to obtain it. The
 * inflate overloads inflate the layout, optionally into a parent, and the bind overloads wrap a
 * view already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component.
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
 * Binding for the ldi_label_point layout. No view of this layout is read by the code.
 */
public abstract class LabelPointBindingBase extends ViewDataBinding {
    /**
     * LabelPointBinding passes 0 here, as the layout observes nothing.
     */
    protected LabelPointBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LabelPointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelPointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return (LabelPointBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ldi_label_point, root, attachToRoot, component);
    }

    @NonNull
    public static LabelPointBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelPointBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (LabelPointBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ldi_label_point, null, false, component);
    }

    public static LabelPointBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LabelPointBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on a view that was inflated from
        // ldi_label_point.
        return (LabelPointBindingBase) bind(component, view, R.layout.ldi_label_point);
    }
}
