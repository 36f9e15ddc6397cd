package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.eventorder.HomeEventOrderUiModel;
import jp.co.lorrovia.android.R;

/**
 * Binding for the list_item_home_event_order layout. One event-order area of the home screen: title, reservation label and
 * end date, the two expiration tags, and the row of product images.
 */
public abstract class ListItemHomeEventOrderBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textTitle;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textReserve;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textReserveEnd;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL labelExpirationTag;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL labelExpirationCustomTag;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupExpiration;

    @NonNull
    public final View containerTitle;

    @NonNull
    public final View dividerVertical;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected HomeEventOrderUiModel mViewModel;

    protected ListItemHomeEventOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.co.evtevan.jetpack.ui.widget.LDITextView textTitle, jp.co.evtevan.jetpack.ui.widget.LDITextView textReserve, jp.co.evtevan.jetpack.ui.widget.LDITextView textReserveEnd, jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL labelExpirationTag, jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL labelExpirationCustomTag, androidx.constraintlayout.widget.Group groupExpiration, View containerTitle, View dividerVertical, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textReserve = textReserve;
        this.textReserveEnd = textReserveEnd;
        this.labelExpirationTag = labelExpirationTag;
        this.labelExpirationCustomTag = labelExpirationCustomTag;
        this.groupExpiration = groupExpiration;
        this.containerTitle = containerTitle;
        this.dividerVertical = dividerVertical;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable HomeEventOrderUiModel viewModel);

    @Nullable
    public HomeEventOrderUiModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemHomeEventOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeEventOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemHomeEventOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_home_event_order, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemHomeEventOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeEventOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemHomeEventOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_home_event_order, null, false, component);
    }

    public static ListItemHomeEventOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHomeEventOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemHomeEventOrderBinding) bind(component, view, R.layout.list_item_home_event_order);
    }
}
