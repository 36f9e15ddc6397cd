/*
 * Abstract binding type for the cart confirmation header row, with no view fields and no
 * variables. The static inflate overloads inflate
 * list_item_click_and_collect_cart_confirmation_header through data binding and cast the result.
 * The bind overloads wrap an existing root view of that layout. Where no component is given,
 * DataBindingUtil's default component is used.
 */
package jp.co.lorrovia.databinding;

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
 * Binding for the list_item_click_and_collect_cart_confirmation_header layout. The fixed header row of the cart confirmation list.
 */
public abstract class ListItemVelraLixCartConfirmationHeaderBinding extends ViewDataBinding {
    protected ListItemVelraLixCartConfirmationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemVelraLixCartConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemVelraLixCartConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because data binding picks the binding class from this layout id.
        return (ListItemVelraLixCartConfirmationHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_click_and_collect_cart_confirmation_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemVelraLixCartConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemVelraLixCartConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null parent and attachToRoot false, so the
        // returned root has no parent.
        return (ListItemVelraLixCartConfirmationHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_click_and_collect_cart_confirmation_header, null, false, component);
    }

    public static ListItemVelraLixCartConfirmationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemVelraLixCartConfirmationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id, which selects the concrete
        // binding for the given root view.
        return (ListItemVelraLixCartConfirmationHeaderBinding) bind(component, view, R.layout.list_item_click_and_collect_cart_confirmation_header);
    }
}
