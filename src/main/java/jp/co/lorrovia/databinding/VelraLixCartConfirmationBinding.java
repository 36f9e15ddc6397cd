/*
 * Base binding for a cart confirmation layout. It holds a title, a note and three included item
 * bindings of type TextUiModelBinding3, plus one bindable ConfirmationUiModel. The setter is
 * abstract, and the getter returns the public field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.ConfirmationUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class VelraLixCartConfirmationBinding extends ViewDataBinding {

    @Bindable
    public ConfirmationUiModel cartConfirmationModel;

    public VelraLixCartConfirmationBinding(Object obj, View view, @NonNull LDITextView title, @NonNull TextUiModelBinding3 firstItem, @NonNull TextUiModelBinding3 secondItem, @NonNull TextUiModelBinding3 thirdItem, @NonNull LDITextView note) {
        // Reserves three observable local-field slots for a subclass to register.
        super(obj, view, 3);
        this.title = title;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.note = note;
    }

    /**
     * Each item is a whole nested binding rather than a view, so its own views and variables are
     * reached through it.
     */
    @NonNull
    public final TextUiModelBinding3 thirdItem;

    public abstract void setCartConfirmationModel(@Nullable ConfirmationUiModel cartConfirmationModel);

    @Nullable
    public ConfirmationUiModel getCartConfirmationModel() {
        return cartConfirmationModel;
    }

    @NonNull
    public final TextUiModelBinding3 secondItem;

    @NonNull
    public final TextUiModelBinding3 firstItem;

    @NonNull
    public final LDITextView note;

    @NonNull
    public final LDITextView title;
}
