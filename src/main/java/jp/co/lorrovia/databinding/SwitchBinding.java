/*
 * Holds one toggle switch view of a layout, with no bindable variable and 0 observed fields passed
 * to ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDISwitch;

public abstract class SwitchBinding extends ViewDataBinding {
    @NonNull
    public final LDISwitch toggleSwitch;

    public SwitchBinding(Object _bindingComponent, View _root,
        LDISwitch toggleSwitch) {
        super(_bindingComponent, _root, 0);
        this.toggleSwitch = toggleSwitch;
    }
}
