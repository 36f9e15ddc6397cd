/*
 * Abstract binding type for the bonus point section header row, exposing no views or variables.
 * Callers get an instance in two ways: the static inflate overloads inflate the layout and let
 * data binding create the concrete binding, and bind wraps a view already inflated from this
 * layout. Overloads without a component argument pass DataBindingUtil's default component.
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
 * Binding for the list_item_bonus_point_section_header layout. The bonus point section header; no view is read by the code.
 */
public abstract class ListItemBonusPointSectionHeaderBinding extends ViewDataBinding {
    protected ListItemBonusPointSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemBonusPointSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBonusPointSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemBonusPointSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bonus_point_section_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBonusPointSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBonusPointSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemBonusPointSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bonus_point_section_header, null, false, component);
    }

    /**
     * The view must be the root of this layout, since the layout id is what data binding uses to
     * pick the binding class.
     */
    public static ListItemBonusPointSectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBonusPointSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemBonusPointSectionHeaderBinding) bind(component, view, R.layout.list_item_bonus_point_section_header);
    }
}
