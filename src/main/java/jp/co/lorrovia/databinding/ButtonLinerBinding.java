/*
 * Exposes a liner-style button and the frame that contains it as fields for the code that inflates
 * this layout. No variables are bound, so zero observed fields are tracked.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public abstract class ButtonLinerBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonLiner button;

    @NonNull
    public final FrameLayout container;

    public ButtonLinerBinding(Object _bindingComponent, View _root, LDIButtonLiner button, FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.container = container;
    }

}
