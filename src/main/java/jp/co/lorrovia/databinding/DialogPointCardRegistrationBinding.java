/*
 * Gives typed ways to inflate the dialog_point_card_registration layout or attach to an existing
 * view of it. Each overload reaches ViewDataBinding.inflateInternal or the inherited bind with
 * that layout id and casts the result to this type. Overloads that take no component pass
 * DataBindingUtil's default component.
 */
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
 * Binding for the dialog_point_card_registration layout: the point-card logo, headline and description of the
 * registration dialog. No variables; PointCardRegistrationBinding is the implementation.
 */
public abstract class DialogPointCardRegistrationBinding extends ViewOnlyBinding {

    /**
     * Only hands the component and root to ViewOnlyBinding, because this type declares no view
     * fields or variables of its own.
     */
    protected DialogPointCardRegistrationBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static DialogPointCardRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root. With false, root only
        // supplies layout parameters, and a null root gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPointCardRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because inflateInternal builds the binding registered for this
        // layout id.
        return (DialogPointCardRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_point_card_registration, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPointCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPointCardRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and has
        // no parent layout parameters.
        return (DialogPointCardRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_point_card_registration, null, false, component);
    }

    public static DialogPointCardRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPointCardRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_point_card_registration, because the lookup is keyed by
        // that layout id and the result is cast to this type.
        return (DialogPointCardRegistrationBinding) bind(component, view, R.layout.dialog_point_card_registration);
    }
}
