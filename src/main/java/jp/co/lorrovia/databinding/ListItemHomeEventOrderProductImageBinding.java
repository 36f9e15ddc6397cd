package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

/**
 * Binding for the list_item_home_event_order_product_image layout. One product image in an event-order area.
 */
public abstract class ListItemHomeEventOrderProductImageBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView thumbnailContainer;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imageView;

    protected ListItemHomeEventOrderProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.co.evtevan.jetpack.ui.cards.LDICardView thumbnailContainer, jp.co.evtevan.jetpack.ui.widget.LDIImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailContainer = thumbnailContainer;
        this.imageView = imageView;
    }

    @NonNull
    public static ListItemHomeEventOrderProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeEventOrderProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemHomeEventOrderProductImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_home_event_order_product_image, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemHomeEventOrderProductImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeEventOrderProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemHomeEventOrderProductImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_home_event_order_product_image, null, false, component);
    }

    public static ListItemHomeEventOrderProductImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHomeEventOrderProductImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemHomeEventOrderProductImageBinding) bind(component, view, R.layout.list_item_home_event_order_product_image);
    }
}
