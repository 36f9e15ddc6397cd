/*
 * Binding base exposing one RecyclerView plus a selected card value kept in mSelected. setSelected
 * is a plain concrete setter: it stores the value without calling notifyPropertyChanged or
 * requesting a rebind.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the list and one variable: the card selected on the d POINT card selection screen.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Protected, so subclasses can read it directly, and null until setSelected runs.
     */
    @Nullable
    protected app.captcha.base.LidProviderCardData mSelected;

    public void setSelected(@Nullable app.captcha.base.LidProviderCardData selected) {
        mSelected = selected;
    }

    @Nullable
    public app.captcha.base.LidProviderCardData getSelected() {
        return mSelected;
    }
}
