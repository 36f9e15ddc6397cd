/*
 * Binds a login menu holding a liner button, a filled button and a text view, together with a
 * bindable LoginMenuViewModel. The widgets are fixed at construction, and the view model is
 * supplied later through the abstract setter.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class LoginMenuBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonLiner linerButton;
    @NonNull
    public final LDIButtonFilled filledButton;
    @NonNull
    public final LDITextView textView;

    public LoginMenuBinding(Object _bindingComponent, View _root, LDIButtonLiner linerButton, LDIButtonFilled filledButton, LDITextView textView) {
        super(_bindingComponent, _root, 0);
        this.linerButton = linerButton;
        this.filledButton = filledButton;
        this.textView = textView;
    }

    /**
     * A subclass must implement this; null is accepted.
     */
    public abstract void setViewModel(@Nullable LoginMenuViewModel viewModel);

    @Nullable
    public LoginMenuViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Declared after getViewModel, which reads it, and stays null until assigned.
     */
    @Bindable
    public LoginMenuViewModel mViewModel;
}
