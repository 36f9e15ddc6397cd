/*
 * Declares the binding type for one button block included four times on the home screen. It holds
 * public references to the block's balance layout, balance icon, balance text and message, blind
 * icon and close button. These are set once by the implementation's constructor. The static
 * inflate and bind overloads create or attach a binding for include_home_au_pay_button, and
 * HomeFragmentBinding reaches these blocks through DataBindingUtil.bind instead.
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
 * Binding for the include_home_au_pay_button layout. One au PAY block of the home screen: the balance line with its mask icon and message, and the close button.
 */
public abstract class IncludeHomeCalbeZaButtonBinding extends ViewDataBinding {
    /**
     * Public so the screen code can set these views directly. In the shown implementation the
     * binding itself writes nothing to them.
     */
    @NonNull
    public final android.widget.LinearLayout calbeZaBalanceLayout;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView calbeZaVisibilityIcon;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView calbeZaBalanceText;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView calbeZaBalanceMessage;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView iconBlind;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView closeButton;

    /**
     * The implementation passes 0 for _localFieldCount because it observes nothing. The six views
     * arrive cast from slots 1 to 6.
     */
    protected IncludeHomeCalbeZaButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout calbeZaBalanceLayout, jp.co.evtevan.jetpack.ui.widget.LDIImageView calbeZaVisibilityIcon, jp.co.evtevan.jetpack.ui.widget.LDITextView calbeZaBalanceText, jp.co.evtevan.jetpack.ui.widget.LDITextView calbeZaBalanceMessage, jp.co.evtevan.jetpack.ui.widget.LDIImageView iconBlind, jp.co.evtevan.jetpack.ui.widget.LDIImageView closeButton) {
        // Java requires the super call before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.calbeZaBalanceLayout = calbeZaBalanceLayout;
        this.calbeZaVisibilityIcon = calbeZaVisibilityIcon;
        this.calbeZaBalanceText = calbeZaBalanceText;
        this.calbeZaBalanceMessage = calbeZaBalanceMessage;
        this.iconBlind = iconBlind;
        this.closeButton = closeButton;
    }

    @NonNull
    public static IncludeHomeCalbeZaButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHomeCalbeZaButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload here and bind must keep using include_home_au_pay_button, because the
        // cast relies on the binding registered for that layout id.
        return (IncludeHomeCalbeZaButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_home_au_pay_button, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeHomeCalbeZaButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHomeCalbeZaButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root without parent layout
        // parameters.
        return (IncludeHomeCalbeZaButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_home_au_pay_button, null, false, component);
    }

    public static IncludeHomeCalbeZaButtonBinding bind(@NonNull View view) {
        // Delegates to the overload below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHomeCalbeZaButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an include_home_au_pay_button tree, or the cast to this
        // type fails.
        return (IncludeHomeCalbeZaButtonBinding) bind(component, view, R.layout.include_home_au_pay_button);
    }
}
