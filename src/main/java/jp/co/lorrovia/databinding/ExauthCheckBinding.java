/*
 * Abstract binding for a check box and an image view that holds one bindable
 * RegisterFormMailMagazineUiModel, with setModel and its view updates left to subclasses.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormMailMagazineUiModel;

public abstract class ExauthCheckBinding extends ViewDataBinding {

    @NonNull
    public final LDICheckBox checkBox;

    @NonNull
    public final LDIImageView imageView;

    public abstract void setModel(@Nullable RegisterFormMailMagazineUiModel model);

    @Nullable
    public RegisterFormMailMagazineUiModel getModel() {
        // Returns the last stored model, or null before one is set.
        return model;
    }

    @Bindable public RegisterFormMailMagazineUiModel model;

    public ExauthCheckBinding(Object _bindingComponent, View _root, LDICheckBox checkBox, LDIImageView imageView) {
        // 0 observed local fields: the base class tracks no observable for this layout.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.imageView = imageView;
    }
}
