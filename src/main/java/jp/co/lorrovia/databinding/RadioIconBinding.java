/*
 * Binds a row with a title text, an icon image, a root layout and a radio button, plus a bindable
 * Boolean enabled flag. The widgets are fixed at construction, while the flag is set through the
 * abstract setEnabledFlag.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDIRadioButton;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class RadioIconBinding extends ViewDataBinding {
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final LDIImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LDIRadioButton radioButton;

    public RadioIconBinding(Object _bindingComponent, View _root, LDITextView titleText, LDIImageView iconImage, ConstraintLayout rootLayout, LDIRadioButton radioButton) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }

    /**
     * A subclass must implement this; a null flag is allowed.
     */
    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    @Nullable
    public Boolean getEnabledFlag() {
        return mEnabledFlag;
    }

    /**
     * As a boxed Boolean it has three states: null before any assignment, true, or false.
     */
    @Bindable
    public Boolean mEnabledFlag;
}
