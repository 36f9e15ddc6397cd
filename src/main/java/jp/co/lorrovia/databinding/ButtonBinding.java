/*
 * Wraps a layout whose only bound view is one LDIButtonLiner. It carries no variables and tells
 * the base class to observe no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public abstract class ButtonBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LDIButtonLiner button;

    public ButtonBinding(Object bindingComponent, View root, LDIButtonLiner button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
