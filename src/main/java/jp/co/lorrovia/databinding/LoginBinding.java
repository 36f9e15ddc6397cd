/*
 * Holds the login screen's views (root layout, login button, logo, four frames and three text
 * fields) and the LoginViewModel bound to them. The constructor stores each view once, and the
 * model is set later through the abstract setter. Three getters expose the text fields under their
 * layout ids, so callers can reach a field by the id they know from the layout.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LDIButtonFilled loginButton;

    @NonNull
    public final LDIImageView logoImage;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final LDITextField idField;

    @NonNull
    public final LDITextField passwordField;

    @NonNull
    public final LDITextField memberNumberField;

    /**
     * Null until setLoginViewModel stores a model; getLoginViewModel returns this field as is.
     */
    @Bindable
    public LoginViewModel loginViewModel;

    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return loginViewModel;
    }

    /*
     * The text fields under their layout ids (see LoginViewBinding's sViewsWithIds): txtMailAddress
     * is held in passwordField, txtPassword in memberNumberField and txtCaptcha in idField.
     */
    @NonNull
    public LDITextField getTxtMailAddress() {
        // Returns the stored view itself, so edits made through this getter and through
        // passwordField reach the same text field.
        return passwordField;
    }

    @NonNull
    public LDITextField getTxtPassword() {
        return memberNumberField;
    }

    @NonNull
    public LDITextField getTxtCaptcha() {
        return idField;
    }

    public LoginBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LDIButtonFilled loginButton, LDIImageView logoImage, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, LDITextField idField, LDITextField passwordField, LDITextField memberNumberField) {
        // The 2 reserves two local observable fields in the base class, which the subclass can use
        // to track observable values while the views are bound.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.logoImage = logoImage;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.idField = idField;
        this.passwordField = passwordField;
        this.memberNumberField = memberNumberField;
    }
}
