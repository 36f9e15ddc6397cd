/*
 * Binds a registration form to a RegisterViewModel: a root layout, a filled submit button, an
 * image, a frame, a text, and ten LDITextField inputs for names, name kana, phone, email and its
 * confirmation, postal code, address and birthday. The constructor stores each view in a final
 * field in parameter order. Many parameters share the LDITextField type, so a caller that passes
 * two of them swapped still compiles but fills the wrong fields. The base class is given two local
 * field slots for values it observes.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class RegisterBinding3 extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LDIButtonFilled submitButton;
    @NonNull
    public final LDIImageView imageView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LDITextView textView;
    /**
     * The name and kana fields come in last-then-first order, matching the constructor parameters.
     */
    @NonNull
    public final LDITextField lastNameField;
    @NonNull
    public final LDITextField firstNameField;
    @NonNull
    public final LDITextField lastNameKanaField;
    @NonNull
    public final LDITextField firstNameKanaField;
    @NonNull
    public final LDITextField phoneField;
    @NonNull
    public final LDITextField emailField;
    @NonNull
    public final LDITextField emailConfirmField;
    @NonNull
    public final LDITextField postalCodeField;
    @NonNull
    public final LDITextField addressField;
    @NonNull
    public final LDITextField birthdayField;

    /**
     * This field has no m prefix and is the one getViewModel returns. It is null until a model is
     * assigned, and the abstract setter decides how a new one reaches the form.
     */
    @Bindable
    public RegisterViewModel viewModel;

    public RegisterBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout
        , LDIButtonFilled submitButton, LDIImageView imageView
        , FrameLayout frame, LDITextView textView, LDITextField lastNameField
        , LDITextField firstNameField, LDITextField lastNameKanaField, LDITextField firstNameKanaField
        , LDITextField phoneField, LDITextField emailField, LDITextField emailConfirmField
        , LDITextField postalCodeField, LDITextField addressField, LDITextField birthdayField) {
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.imageView = imageView;
        this.frame = frame;
        this.textView = textView;
        this.lastNameField = lastNameField;
        this.firstNameField = firstNameField;
        this.lastNameKanaField = lastNameKanaField;
        this.firstNameKanaField = firstNameKanaField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.emailConfirmField = emailConfirmField;
        this.postalCodeField = postalCodeField;
        this.addressField = addressField;
        this.birthdayField = birthdayField;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return viewModel;
    }
}
