/*
 * Holds the submit button of a form footer layout and its bindable RegisterFormFooterUiModel. The
 * superclass is given 0 observed fields. setViewModel is left to subclasses, and getViewModel
 * returns mViewModel, which stays null until assigned.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormFooterUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public abstract class ExAuthBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonFilled submitButton;

    @Bindable
    public RegisterFormFooterUiModel mViewModel;

    public ExAuthBinding(Object _bindingComponent, View _root,
        LDIButtonFilled submitButton) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(
        @Nullable
        RegisterFormFooterUiModel viewModel);

    @Nullable
    public RegisterFormFooterUiModel getViewModel() {
        return mViewModel;
    }
}
