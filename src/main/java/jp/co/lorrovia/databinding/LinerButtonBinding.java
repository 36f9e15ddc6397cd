/*
 * Binding base exposing one liner-style button as button, with no variables and zero observed
 * fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinerButtonBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner button;

    public LinerButtonBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner button
        ) {
        super(_bindingComponent, _root, 0);
        // Set once, and the field is final.
        this.button = button;
    }
}
