/*
 * Holds a RecyclerView, a footer button and a BelveTixSelectStampViewModel listener that is set
 * through an abstract setter. It also declares an abstract onFooterClick for subclasses to supply.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampViewModel;

public abstract class FooterListBinding extends ViewDataBinding {

    @NonNull
    public final LDIButtonFooter footerButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is protected, so outside code reads it through getListener. It is null until a
     * listener is assigned.
     */
    @Bindable
    protected BelveTixSelectStampViewModel mListener;

    /**
     * The two views differ in type, so a call with the arguments swapped fails to compile.
     */
    public FooterListBinding(Object bindingComponent, View root, LDIButtonFooter footerButton, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.footerButton = footerButton;
        this.recyclerView = recyclerView;
    }

    public abstract void onFooterClick();

    public abstract void setListener(@Nullable BelveTixSelectStampViewModel listener);

    @Nullable
    public BelveTixSelectStampViewModel getListener() {
        return mListener;
    }
}
