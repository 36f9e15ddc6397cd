/*
 * Declares the binding type for a bonus point campaign row, list_item_bonus_point_campaign, which
 * exposes no views or variables. The static inflate overloads create a binding from the layout,
 * and bind attaches one to a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component.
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
 * Binding for the list_item_bonus_point_campaign layout. A bonus point campaign row; no view is read by the code.
 */
public abstract class ListItemBonusPointCampaignBinding extends ViewDataBinding {
    /**
     * Only forwards the local field count that the implementation chooses, since this type keeps
     * no fields of its own.
     */
    protected ListItemBonusPointCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemBonusPointCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBonusPointCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for this layout id.
        return (ListItemBonusPointCampaignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bonus_point_campaign, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBonusPointCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBonusPointCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Row views are usually inflated this way, detached with no parent layout parameters, and
        // then added by the caller.
        return (ListItemBonusPointCampaignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bonus_point_campaign, null, false, component);
    }

    public static ListItemBonusPointCampaignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBonusPointCampaignBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_item_bonus_point_campaign tree, or the cast to this
        // type fails.
        return (ListItemBonusPointCampaignBinding) bind(component, view, R.layout.list_item_bonus_point_campaign);
    }
}
